/*
 * Dagger factory that creates a new AuthApi on every get call, reading the Retrofit builder and
 * base URL from their providers at that moment, so each instance builds its own Retrofit service.
 */
package com.jd.jtc.data.web;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A AuthApi factory to get AuthApi instance.
 */
public final class AuthApiFactory implements Factory<AuthApi> {
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<String> baseUrlProvider;

    public AuthApiFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<String> baseUrlProvider) {
        // These null checks only run when assertions are enabled; without them a null provider is
        // stored and fails later, at get.
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public AuthApi get() {
        return new AuthApi(retrofitBuilderProvider.get(), baseUrlProvider.get());
    }

    public static Factory<AuthApi> create(Provider<Retrofit.Builder> retrofitBuilderProvider,
                                    Provider<String> baseUrlProvider) {
        return new AuthApiFactory(retrofitBuilderProvider, baseUrlProvider);
    }
}
