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
 * the adapter directly. tracker holds the ErrorMessageFormatter provider and appConfig the
 * ActivityNavigator provider.
 */
public final class ReportProcessFragmentMembersInjector implements MembersInjector<ReportProcessFragment> {
  private final Provider<ErrorMessageFormatter> tracker;
  private final Provider<ReportProcessPresenter> presenterProvider;
  private final Provider<ActivityNavigator> appConfig;
  private final Provider<ReportProcessRecyclerViewAdapter> adapterProvider;

  public ReportProcessFragmentMembersInjector(Provider<ErrorMessageFormatter> tracker,
      Provider<ReportProcessPresenter> presenterProvider, Provider<ActivityNavigator> appConfig,
      Provider<ReportProcessRecyclerViewAdapter> adapterProvider) {
    // Asserts apply only with assertions enabled.
    assert tracker != null;
    this.tracker = tracker;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appConfig != null;
    this.appConfig = appConfig;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReportProcessFragment> create(Provider<ErrorMessageFormatter> tracker,
      Provider<ReportProcessPresenter> presenterProvider, Provider<ActivityNavigator> appConfig,
      Provider<ReportProcessRecyclerViewAdapter> adapterProvider) {
    return new ReportProcessFragmentMembersInjector(tracker, presenterProvider, appConfig, adapterProvider);
  }

  @Override
  public void injectMembers(ReportProcessFragment instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiFragmentMembersInjector.injectErrorProvider(instance, tracker);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectAppComponent(instance, appConfig);
    // Unlike the steps above, this resolves the provider here, and each injection gets whatever
    // adapter it yields at that moment.
    instance.processAdapter = adapterProvider.get();
  }
}
