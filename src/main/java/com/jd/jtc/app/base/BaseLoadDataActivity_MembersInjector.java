/*
 * Populates a generic load-data activity with a fragment injector, error formatter, presenter and
 * navigator, each from its own provider fixed at construction. injectMembers delegates the first
 * two to the shared activity helper and the presenter to the MVP activity injector. It then
 * assigns navigator directly from one get() call. injectNavigator is the navigator step alone and
 * is usable without an injector instance.
 */
package com.jd.jtc.app.base;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;
import com.jd.jtc.core.mvp.MvpView;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

/**
 * Injects a load-data activity in a fixed order: fragment injector, error formatter, presenter,
 * then navigator. P must be a LoadDataPresenter for the same view type V.
 */
public final class BaseLoadDataActivity_MembersInjector<V extends MvpView, P extends LoadDataPresenter<V>> implements MembersInjector<BaseLoadDataActivity<V, P>> {
    private Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector;
    private Provider<ErrorMessageFormatter> coreProvider;
    /**
     * Produces the presenter of type P; the MVP helper receives the provider itself rather than a
     * value, so when get() is called is decided by that helper.
     */
    private Provider<P> presenterProvider;
    private Provider<ActivityNavigator> appProvider;

    public BaseLoadDataActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjector, Provider<ErrorMessageFormatter> coreProvider, Provider<P> presenterProvider, Provider<ActivityNavigator> appProvider) {
        this.supportFragmentInjector = supportFragmentInjector;
        this.coreProvider = coreProvider;
        this.presenterProvider = presenterProvider;
        this.appProvider = appProvider;
    }

    /**
     * Static and generic in its own V and P, so it can serve any parameterization of the activity
     * without constructing this class.
     */
    public static <V extends MvpView, P extends LoadDataPresenter<V>> void injectNavigator(BaseLoadDataActivity<V, P> instance, Provider<ActivityNavigator> appProvider) {
        instance.navigator = appProvider.get();
    }



    @Override
    public void injectMembers(BaseLoadDataActivity<V, P> instance) {
        // A null target throws before any field is written, so no partial injection takes place.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        DiActivityMembersInjector.injectFragmentInjector(instance, supportFragmentInjector);
        DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
        MvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        // navigator is set last, after the base activity members.
        instance.navigator = appProvider.get();
    }
}
