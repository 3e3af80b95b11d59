/*
 * Injects a generic load-data fragment with an error formatter, presenter and navigator drawn from
 * providers fixed in the constructor. injectMembers checks for null and passes the formatter
 * provider to the shared fragment helper and the presenter provider to the MVP fragment injector.
 * It then calls get() on the navigator provider.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;
import com.jd.jtc.core.mvp.MvpView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a load-data fragment: error formatter, then presenter, then navigator. P is tied to
 * the same view type V.
 */
public final class BaseLoadDataFragment_MembersInjector<V extends MvpView, P extends LoadDataPresenter<V>> implements MembersInjector<BaseLoadDataFragment<V, P>> {
    private Provider<ErrorMessageFormatter> coreProvider;
    private Provider<P> presenterProvider;
    private Provider<ActivityNavigator> appProvider;

    /**
     * The arguments come in the order formatter, presenter, navigator, the same order in which
     * injectMembers uses them.
     */
    public BaseLoadDataFragment_MembersInjector(Provider<ErrorMessageFormatter> coreProvider, Provider<P> presenterProvider, Provider<ActivityNavigator> appProvider) {
        this.coreProvider = coreProvider;
        this.presenterProvider = presenterProvider;
        this.appProvider = appProvider;
    }

    /**
     * Sets only navigator; it is generic in its own V and P, so it needs no injector instance.
     */
    public static <V extends MvpView, P extends LoadDataPresenter<V>> void injectNavigator(BaseLoadDataFragment<V, P> instance, Provider<ActivityNavigator> appProvider) {
        instance.navigator = appProvider.get();
    }


    @Override
    public void injectMembers(BaseLoadDataFragment<V, P> instance) {
        // Null fails with NullPointerException before any helper or provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
        // The presenter goes in through the MVP fragment helper, before navigator.
        MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.navigator = appProvider.get();
    }
}
