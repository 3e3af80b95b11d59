/*
 * Fills a ReportFacadeFragment's dependencies by handing each of four providers to the injector
 * helper for the layer that declares the field: error formatter, presenter, navigator, then list
 * adapter. The constructor and create only store the providers, and resolution happens in
 * injectMembers, one helper call after another in that order. Unlike the process fragment
 * injector, this one sets the adapter through a base helper rather than writing it to the instance
 * directly.
 */
package com.jd.jtc.app.report;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.app.base.LoadMoreDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ReportFacadeFragment by running each base class injector in turn (DI fragment, MVP,
 * data loading, load more).
 */
public final class ReportFacadeFragmentMembersInjector implements MembersInjector<ReportFacadeFragment> {
  private final Provider<ErrorMessageFormatter> errorProvider;
  private final Provider<ReportFacadePresenter> presenterProvider;
  private final Provider<ActivityNavigator> navigatorProvider;
  private final Provider<ReportRecyclerViewAdapter> adapterProvider;

  public ReportFacadeFragmentMembersInjector(Provider<ErrorMessageFormatter> errorProvider,
      Provider<ReportFacadePresenter> presenterProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<ReportRecyclerViewAdapter> adapterProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReportFacadeFragment> create(
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<ReportFacadePresenter> presenterProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<ReportRecyclerViewAdapter> adapterProvider) {
    return new ReportFacadeFragmentMembersInjector(errorProvider, presenterProvider, navigatorProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReportFacadeFragment instance) {
    // Rejecting null first means that no helper runs on a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiFragmentMembersInjector.injectErrorProvider(instance, errorProvider);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, navigatorProvider);
    // The adapter goes in last, after the presenter and navigator are in place.
    LoadMoreDataFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
