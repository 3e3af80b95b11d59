package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiDialogFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
    private Provider<ErrorMessageFormatter> coreProvider;
    private Provider<ActivityNavigator> appProvider;

    public BaseDialogFragment_MembersInjector(Provider<ErrorMessageFormatter> coreProvider, Provider<ActivityNavigator> appProvider) {
        this.coreProvider = coreProvider;
        this.appProvider = appProvider;
    }

    /**
     * Sets only navigator, calling get() on the given provider each time.
     */
    public static void injectNavigator(BaseDialogFragment instance, Provider<ActivityNavigator> appProvider) {
        instance.navigator = appProvider.get();
    }


    @Override
    public void injectMembers(BaseDialogFragment instance) {
        // A null instance fails before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The error formatter goes through the shared dialog helper. navigator is assigned
        // directly after it.
        DiDialogFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
        instance.navigator = appProvider.get();
    }
}
