/*
 * Injects a load-more fragment parameterized by item type T, adapter M, view V and presenter P.
 * injectMembers rejects null and sends the formatter and presenter providers to the shared
 * fragment and MVP helpers. It then takes navigator and adapter, each from one get() call.
 * injectAdapter performs only the adapter step, for callers that hold their own provider.
 */
package com.jd.jtc.app.base;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The bounds tie the adapter and the view to the same item type T, so the items in the injected
 * adapter match the type the view receives.
 */
public final class LoadMoreDataFragment_MembersInjector<
        T, M extends LoadMoreRecyclerViewAdapter<T, ?>, V extends LoadMoreView<T>, P extends LoadMoreDataPresenter<V>
    > implements MembersInjector<LoadMoreDataFragment<T,M,V,P>> {
    private Provider<ErrorMessageFormatter> coreProvider;
    private Provider<P> presenterProvider;
    private Provider<ActivityNavigator> appProvider;
    private Provider<M> adapterProvider;

    public LoadMoreDataFragment_MembersInjector(Provider<ErrorMessageFormatter> coreProvider, Provider<P> presenterProvider, Provider<ActivityNavigator> appProvider, Provider<M> adapterProvider) {
        this.coreProvider = coreProvider;
        this.presenterProvider = presenterProvider;
        this.appProvider = appProvider;
        this.adapterProvider = adapterProvider;
    }

    public static <T, M extends LoadMoreRecyclerViewAdapter<T, ?>, V extends LoadMoreView<T>, P extends LoadMoreDataPresenter<V>>
    void injectAdapter(LoadMoreDataFragment<T,M,V,P> instance, Provider<M> provider) {
        instance.adapter = provider.get();
    }

    @Override
    public void injectMembers(LoadMoreDataFragment<T,M,V,P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The order is error formatter, presenter, navigator, and then the adapter last.
        DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
        MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        instance.navigator = appProvider.get();
        // Each injection asks the adapter provider anew, so whether fragments share an adapter
        // depends on that provider's scope.
        instance.adapter = adapterProvider.get();
    }
}
