/*
 * Fills the fields of an MvpActivity. DiActivityMembersInjector sets the fragment injector and the
 * error formatter, and the presenter field is set directly from its provider. Each injectMembers
 * call asks every provider for a value, and the order matters only in that all fields are set
 * before the activity's onCreate uses the presenter.
 */
package com.jd.jtc.core.mvp;

import android.support.v4.app.Fragment;

import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MvpActivity_MembersInjector<V extends BaseView, P extends Presenter<V>>
        implements MembersInjector<MvpActivity<V, P>> {

    /**
     * Holds providers, not values; get is called again on every injection.
     */
    private Provider<DispatchingAndroidInjector<Fragment>>  fragmentInjectorProvider;
    private Provider<ErrorMessageFormatter>  coreDependencyProvider;
    private Provider<P>  presenterProvider;

    public MvpActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ErrorMessageFormatter> coreDependencyProvider, Provider<P> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.coreDependencyProvider = coreDependencyProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets only the presenter, without the null check that injectMembers does, for callers that
     * inject the other fields separately.
     */
    public static <V extends BaseView, P extends Presenter<V>> void injectPresenter
            (MvpActivity<V, P> instance, Provider<P> presenterProvider) {

        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(MvpActivity<V, P> instance) {

        // A null instance fails at once with a clear message, before any field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        DiActivityMembersInjector.injectFragmentInjector(instance, this.fragmentInjectorProvider);
        DiActivityMembersInjector.injectErrorProvider(instance, this.coreDependencyProvider);

        // MvpActivity.onCreate needs this field non-null when it registers the presenter as a
        // lifecycle observer and attaches the view.
        instance.presenter = this.presenterProvider.get();
    }

}
