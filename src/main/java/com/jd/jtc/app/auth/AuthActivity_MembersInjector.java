/*
 * Fills an AuthActivity's injected fields from four Dagger providers. The fragment injector and
 * error formatter go to the base DI activity, the presenter to the MVP activity, and the navigator
 * to the data-loading activity. Providers are captured at construction and read only when
 * injectMembers runs, so each injection asks them again.
 */
package com.jd.jtc.app.auth;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
    /**
     * Constant true, so each null guard in the constructor is skipped and the providers are stored
     * as given.
     */
    private static final boolean $assertionsDisabled = true;
    private final Provider<ActivityNavigator> adsProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<ErrorMessageFormatter> coreDependency;
    private final Provider<AuthPresenter> presenterProvider;

    public AuthActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ErrorMessageFormatter> coreDependency,
            Provider<AuthPresenter> presenterProvider,
            Provider<ActivityNavigator> adsProvider) {
        if (!$assertionsDisabled && fragmentInjector == null) {
            throw new AssertionError();
        }

        this.fragmentInjector = fragmentInjector;
        if (!$assertionsDisabled && coreDependency == null) {
            throw new AssertionError();
        }

        this.coreDependency = coreDependency;
        if (!$assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }

        this.presenterProvider = presenterProvider;
        if (!$assertionsDisabled && adsProvider == null) {
            throw new AssertionError();
        }

        this.adsProvider = adsProvider;
    }

    /**
     * Takes the same argument order as the constructor, which differs from the field order:
     * fragment injector first, navigator last.
     */
    public static MembersInjector<AuthActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
            Provider<ErrorMessageFormatter> coreDependency,
            Provider<AuthPresenter> presenterProvider,
            Provider<ActivityNavigator> adsProvider) {
        return new AuthActivity_MembersInjector(
                fragmentInjector, coreDependency, presenterProvider, adsProvider);
    }

    @Override
    public void injectMembers(AuthActivity instance) {
        // Rejects a null target before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled base class first, from the fragment injector and error provider
            // through to the navigator on the data-loading activity.
            DiActivityMembersInjector.injectFragmentInjector(instance, this.fragmentInjector);
            DiActivityMembersInjector.injectErrorProvider(instance, this.coreDependency);
            MvpActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
            BaseLoadDataActivity_MembersInjector.injectNavigator(instance, this.adsProvider);
        }
    }
}
