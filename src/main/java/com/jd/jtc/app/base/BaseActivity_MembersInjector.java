/*
 * Fills the dependency fields of a BaseActivity from three providers fixed at construction.
 * injectMembers rejects a null target and hands the fragment injector and error formatter
 * providers to the shared activity helper. It then sets navigator itself with one get() call per
 * injection. The static injectNavigator performs only that last step, with a provider the caller
 * passes in.
 */
package com.jd.jtc.app.base;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    /**
     * coreProvider supplies the ErrorMessageFormatter and appProvider the ActivityNavigator,
     * matching the constructor's second and third arguments.
     */
    private Provider<ErrorMessageFormatter> coreProvider;
    private Provider<ActivityNavigator> appProvider;

    public BaseActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<ErrorMessageFormatter> coreProvider, Provider<ActivityNavigator> appProvider) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.coreProvider = coreProvider;
        this.appProvider = appProvider;
    }

    /**
     * Sets only navigator, calling get() on the given provider each time this runs.
     */
    public static void injectNavigator(BaseActivity instance, Provider<ActivityNavigator> appProvider) {
        instance.navigator = appProvider.get();
    }


    @Override
    public void injectMembers(BaseActivity instance) {
        // A null target fails fast, before any provider or helper is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The fragment injector and error formatter go through the shared activity helper.
        // navigator is assigned directly afterwards.
        DiActivityMembersInjector.injectFragmentInjector(instance, supportFragmentInjector);
        DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
        instance.navigator = appProvider.get();
    }
}
