/*
 * Fills a ReportProcessFragment's dependencies from four stored providers. The error formatter,
 * presenter and navigator go through the base-layer injector helpers. The adapter is read from its
 * provider here and written straight to the fragment's processAdapter field. Nothing is resolved
 * until injectMembers runs, and the steps follow a fixed order.
 */
package com.jd.jtc.app.report;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ReportProcessFragment through the DI, MVP and data loading base injectors, then sets
 * the adapter directly.
 */
public final class ReportProcessFragmentMembersInjector implements MembersInjector<ReportProcessFragment> {
  private final Provider<ErrorMessageFormatter> errorProvider;
  private final Provider<ReportProcessPresenter> presenterProvider;
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<ReportProcessRecyclerViewAdapter> adapterProvider;

  public ReportProcessFragmentMembersInjector(Provider<ErrorMessageFormatter> errorProvider,
      Provider<ReportProcessPresenter> presenterProvider, Provider<ActivityNavigator> navigatorProvider,
      Provider<ReportProcessRecyclerViewAdapter> adapterProvider) {
    // With assertions disabled, these null checks are skipped.
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReportProcessFragment> create(Provider<ErrorMessageFormatter> errorProvider,
      Provider<ReportProcessPresenter> presenterProvider, Provider<ActivityNavigator> navigatorProvider,
      Provider<ReportProcessRecyclerViewAdapter> adapterProvider) {
    return new ReportProcessFragmentMembersInjector(errorProvider, presenterProvider, navigatorProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReportProcessFragment instance) {
    // A null target is refused before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiFragmentMembersInjector.injectErrorProvider(instance, errorProvider);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    // get() is called once per injection, so the fragment holds whatever instance the provider
    // hands out at that moment. The field must be accessible from this package for this write to
    // compile.
    instance.processAdapter = adapterProvider.get();
  }
}
