/*
 * Dagger factory producing a new BindDataApi on each get call, fetching the session, Retrofit
 * builder and service URL from their providers at that moment rather than at construction.
 */
package com.jd.jtc.data.web;

import com.jd.jtc.data.login.LoginSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BindDataApiFactory implements Factory<BindDataApi> {
    private final Provider<LoginSession> accountManagerProvider;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<String> baseUrlProvider;

    public BindDataApiFactory(Provider<LoginSession> accountManagerProvider,
                            Provider<Retrofit.Builder> retrofitBuilderProvider,
                            Provider<String> baseUrlProvider) {
        // The asserts only run when assertions are enabled; without them a null provider is kept
        // and fails later, in get.
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public BindDataApi get() {
        // Arguments follow the BindDataApi constructor order: session, builder, then URL. Each
        // call builds a fresh Retrofit service.
        return new BindDataApi(accountManagerProvider.get(), retrofitBuilderProvider.get(), baseUrlProvider.get());
    }

    public static Factory<BindDataApi> create(Provider<LoginSession> accountManagerProvider,
                                        Provider<Retrofit.Builder> retrofitBuilderProvider,
                                        Provider<String> baseUrlProvider) {
        return new BindDataApiFactory(accountManagerProvider, retrofitBuilderProvider, baseUrlProvider);
    }
}
