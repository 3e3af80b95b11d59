/*
 * Injects a CancelConfirmDialogFragment with an error formatter and a navigator. create wraps the
 * constructor. injectMembers rejects null, routes the formatter provider through the shared dialog
 * helper, and then sets navigator from one get() call per injection.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiDialogFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CancelConfirmDialogFragment_MembersInjector implements MembersInjector<CancelConfirmDialogFragment> {
    /**
     * Final, so the providers cannot be swapped after construction.
     */
    private final Provider<ErrorMessageFormatter> coreProvider;
    private final Provider<ActivityNavigator> appProvider;

    public CancelConfirmDialogFragment_MembersInjector(Provider<ErrorMessageFormatter> errorMessageFormatterProvider, Provider<ActivityNavigator> activityNavigatorProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled;
        // otherwise a null provider only shows up later, when injectMembers uses it.
        assert errorMessageFormatterProvider != null;
        this.coreProvider = errorMessageFormatterProvider;
        assert activityNavigatorProvider != null;
        this.appProvider = activityNavigatorProvider;
    }

    public static MembersInjector<CancelConfirmDialogFragment> create(Provider<ErrorMessageFormatter> errorMessageFormatterProvider, Provider<ActivityNavigator> activityNavigatorProvider) {
        return new CancelConfirmDialogFragment_MembersInjector(errorMessageFormatterProvider, activityNavigatorProvider);
    }

    @Override
    public void injectMembers(CancelConfirmDialogFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            DiDialogFragmentMembersInjector.injectErrorProvider(instance, this.coreProvider);
            instance.navigator = this.appProvider.get();
        }
    }
}
