/*
 * Fills JtcApp's two injected fields, the activity injector and the crash handler, by calling
 * get() on the providers it was built with.
 */
package com.jd.jtc.app;

import android.app.Activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AppMembersInjector implements MembersInjector<JtcApp> {
    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    private final Provider<CrashHandler> exceptionHandlerProvider;

    public AppMembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<CrashHandler> exceptionHandlerProvider) {
        assert activityInjectorProvider != null;
        this.activityInjectorProvider = activityInjectorProvider;
        assert exceptionHandlerProvider != null;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    public static MembersInjector<JtcApp> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<CrashHandler> exceptionHandlerProvider) {
        return new AppMembersInjector(activityInjectorProvider, exceptionHandlerProvider);
    }

    @Override
    public void injectMembers(JtcApp instance) {
        // A null instance is rejected up front with a NullPointerException instead of failing on
        // the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, which works because they are package-private in this
        // same package. Each call asks the providers again, so whether instances are shared
        // depends on how the providers are scoped.
        instance.activityInjector = activityInjectorProvider.get();
        instance.exceptionHandler = exceptionHandlerProvider.get();
    }
}
