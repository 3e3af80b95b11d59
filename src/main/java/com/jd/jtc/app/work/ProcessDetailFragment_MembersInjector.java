/*
 * Dagger members injector for ProcessDetailFragment. It sets the error formatter through
 * DiFragmentMembersInjector, the presenter through MvpFragment_MembersInjector and the navigator
 * through BaseLoadDataFragment_MembersInjector, then assigns adapter directly. create only wraps
 * the constructor. The four providers are held unchanged, and each is used once per injectMembers
 * call.
 */
package com.jd.jtc.app.work;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills fields of an existing ProcessDetailFragment: error formatter, presenter, navigator, then
 * its form adapter.
 */
public final class ProcessDetailFragment_MembersInjector implements MembersInjector<ProcessDetailFragment> {
  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ProcessDetailPresenter> presenterProvider;

  private final Provider<ActivityNavigator> appProvider;

  private final Provider<FormRecyclerViewAdapter> adapterProvider;

  public ProcessDetailFragment_MembersInjector(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ProcessDetailPresenter> presenterProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<FormRecyclerViewAdapter> adapterProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
    this.appProvider = appProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProcessDetailFragment> create(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ProcessDetailPresenter> presenterProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<FormRecyclerViewAdapter> adapterProvider) {
    return new ProcessDetailFragment_MembersInjector(
      coreProvider, presenterProvider, appProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProcessDetailFragment instance) {
    if (instance == null) {
      // A null instance fails immediately, before any provider's get is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, appProvider);
    // Each injection calls get() on the adapter provider, so injecting the same fragment again
    // replaces its adapter unless the provider returns a shared instance.
    instance.adapter = adapterProvider.get();
  }
}
