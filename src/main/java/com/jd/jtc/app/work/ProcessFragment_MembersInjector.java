/*
 * Fills the injectable fields of an already created ProcessFragment. injectMembers hands the error
 * formatter, presenter and navigator providers to static helpers of other members injectors. It
 * then sets the adapter field directly from its own provider. The four providers are captured once
 * at construction and reused for every fragment passed in.
 */
package com.jd.jtc.app.work;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProcessFragment_MembersInjector implements MembersInjector<ProcessFragment> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ProcessPresenter> presenterProvider;

  private final Provider<ActivityNavigator> appProvider;

  private final Provider<ProcessRecyclerViewAdapter> adapterProvider;

  public ProcessFragment_MembersInjector(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ProcessPresenter> presenterProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<ProcessRecyclerViewAdapter> adapterProvider) {
    if (!assertionsOff && coreProvider == null) {
      throw new AssertionError();
    }
    this.coreProvider = coreProvider;
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!assertionsOff && appProvider == null) {
      throw new AssertionError();
    }
    this.appProvider = appProvider;
    if (!assertionsOff && adapterProvider == null) {
      throw new AssertionError();
    }
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProcessFragment> create(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ProcessPresenter> presenterProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<ProcessRecyclerViewAdapter> adapterProvider) {
    return new ProcessFragment_MembersInjector(
      coreProvider, presenterProvider, appProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProcessFragment instance) {
    // A null target is rejected before any helper runs, so no partial injection happens and the
    // message states the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three helper calls each take a provider rather than a value, and the adapter is resolved
    // here with get(). A helper that throws leaves the later fields unset.
    DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, appProvider);
    // Direct assignment means the adapter field must stay visible to this package, not private. A
    // new adapter is requested on each injection unless the provider scopes it.
    instance.adapter = adapterProvider.get();
  }
}
