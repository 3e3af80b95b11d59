/*
 * Injects a WorkFacadeFragment's dependencies by passing the error formatter, presenter, navigator
 * and batch adapter providers to four static helpers of other members injectors. Unlike
 * ProcessFragment_MembersInjector, it sets no field itself, and the BatchRecyclerViewAdapter goes
 * through LoadMoreDataFragment_MembersInjector.injectAdapter. The providers are fixed at
 * construction, since the fields are final, and are shared by every fragment injected.
 */
package com.jd.jtc.app.work;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.app.base.LoadMoreDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkFacadeFragment_MembersInjector implements MembersInjector<WorkFacadeFragment> {

  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<WorkFacadePresenter> presenterProvider;

  private final Provider<ActivityNavigator> appProvider;

  /**
   * Typed to BatchRecyclerViewAdapter but handed to the helper from LoadMoreDataFragment's
   * injector, so that helper must accept a provider of this type.
   */
  private final Provider<BatchRecyclerViewAdapter> adapterProvider;

  public WorkFacadeFragment_MembersInjector(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<WorkFacadePresenter> presenterProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<BatchRecyclerViewAdapter> adapterProvider) {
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

  public static MembersInjector<WorkFacadeFragment> create(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<WorkFacadePresenter> presenterProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<BatchRecyclerViewAdapter> adapterProvider) {
    return new WorkFacadeFragment_MembersInjector(
      coreProvider, presenterProvider, appProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WorkFacadeFragment instance) {
    // Null is rejected before any helper runs, so a null target never receives partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Call order is fixed: error formatter, presenter, navigator, then adapter. A helper that
    // throws leaves the later fields unset.
    DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, appProvider);
    LoadMoreDataFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
