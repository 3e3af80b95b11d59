/*
 * Injects a BaseFragment's error formatter and navigator from two providers. injectMembers rejects
 * a null target and passes the formatter provider to the shared fragment helper. It then calls
 * get() on the navigator provider once per injection. injectNavigator does the navigator step
 * alone.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private Provider<ActivityNavigator> appProvider;
    private Provider<ErrorMessageFormatter> coreProvider;

    /**
     * The constructor takes the formatter provider first and the navigator provider second, the
     * reverse of the field declaration order.
     */
    public BaseFragment_MembersInjector(Provider<ErrorMessageFormatter> coreProvider, Provider<ActivityNavigator> appProvider) {
        this.coreProvider = coreProvider;
        this.appProvider = appProvider;
    }

    /**
     * Sets only navigator from the given provider, calling get() per call.
     */
    public static void injectNavigator(BaseFragment instance, Provider<ActivityNavigator> provider) {
        instance.navigator = provider.get();
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The error formatter is injected through the shared fragment helper, then navigator
        // directly.
        DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
        instance.navigator = appProvider.get();
    }
}
