/*
 * Dagger factory creating a new JtcApi on every get call, pulling the session, Retrofit builder,
 * base URL and channel from their providers at that moment.
 */
package com.jd.jtc.data.web;

import com.jd.jtc.data.login.LoginSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JtcApiFactory implements Factory<JtcApi> {
    private final Provider<LoginSession> accountManagerProvider;

    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<String> channelProvider;

    public JtcApiFactory(Provider<LoginSession> accountManagerProvider,
            Provider<Retrofit.Builder> retrofitBuilderProvider,
            Provider<String> baseUrlProvider,
            Provider<String> channelProvider) {
        // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails when get is called.
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
        assert retrofitBuilderProvider != null;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
        assert channelProvider != null;
        this.channelProvider = channelProvider;
    }

    @Override
    public JtcApi get() {
        // baseUrlProvider and channelProvider are both Provider<String>, so swapping them here
        // would still compile but pass the channel as the base URL; keep the JtcApi constructor's
        // order.
        return new JtcApi(accountManagerProvider.get(), retrofitBuilderProvider.get(), baseUrlProvider.get(), channelProvider.get());
    }

    public static Factory<JtcApi> create(Provider<LoginSession> accountManagerProvider,
                                      Provider<Retrofit.Builder> retrofitBuilderProvider,
                                      Provider<String> baseUrlProvider,
                                      Provider<String> channelProvider) {
        return new JtcApiFactory(accountManagerProvider, retrofitBuilderProvider, baseUrlProvider, channelProvider);
    }
}
