/*
 * Dagger factory for ActivityNavigator: each get() call builds a new navigator from the
 * application the provider returns at that time, and create() wraps a provider in this factory.
 */
package com.jd.jtc.app;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityNavigatorFactory implements Factory<ActivityNavigator> {
    private final Provider<JtcApp> appProvider;

    public ActivityNavigatorFactory(Provider<JtcApp> appProvider) {
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    public static Factory<ActivityNavigator> create(Provider<JtcApp> appProvider) {
        return new ActivityNavigatorFactory(appProvider);
    }

    @Override
    public ActivityNavigator get() {
        return new ActivityNavigator(appProvider.get());
    }
}
