/*
 * Fills an MvpFragment's error formatter through DiFragmentMembersInjector and its presenter from
 * a provider. Unlike the activity injector, it takes no fragment injector. Each injectMembers call
 * asks both providers for a fresh value.
 */
package com.jd.jtc.core.mvp;

import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<V extends BaseView, P extends Presenter<V>>
        implements MembersInjector<MvpFragment<V, P>> {

    private Provider<ErrorMessageFormatter>  coreDependencyProvider;
    private Provider<P>  presenterProvider;

    public MvpFragment_MembersInjector(Provider<ErrorMessageFormatter> coreDependencyProvider, Provider<P> presenterProvider) {
        this.coreDependencyProvider = coreDependencyProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets only the presenter and does not check the instance for null.
     */
    public static <V extends BaseView, P extends Presenter<V>> void injectPresenter
            (MvpFragment<V, P> instance, Provider<P> presenterProvider) {

        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(MvpFragment<V, P> instance) {

        // Fails fast on a null target with a clear message, before either field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        DiFragmentMembersInjector.injectErrorProvider(instance, this.coreDependencyProvider);

        // Must be set before onAttach, where MvpFragment registers the presenter as a lifecycle
        // observer.
        instance.presenter = this.presenterProvider.get();
    }
}
