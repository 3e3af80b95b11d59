/*
 * Builds a ReportRecyclerViewAdapter on each get() from the ReportFacadeFragment its provider
 * yields, then runs the members injector on it; nothing is cached.
 */
package com.jd.jtc.app.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportRecyclerViewAdapterFactory implements Factory<ReportRecyclerViewAdapter> {
  private final MembersInjector<ReportRecyclerViewAdapter> membersInjector;
  private final Provider<ReportFacadeFragment> fragmentProvider;

  public ReportRecyclerViewAdapterFactory(MembersInjector<ReportRecyclerViewAdapter> membersInjector,
      Provider<ReportFacadeFragment> fragmentProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  public static Factory<ReportRecyclerViewAdapter> create(MembersInjector<ReportRecyclerViewAdapter> membersInjector,
      Provider<ReportFacadeFragment> fragmentProvider) {
    return new ReportRecyclerViewAdapterFactory(membersInjector, fragmentProvider);
  }

  @Override
  public ReportRecyclerViewAdapter get() {
    // The fragment is read on each call. It becomes both the adapter's host for child fragments
    // and the argument passed to the base adapter.
    return MembersInjectors.injectMembers(
        membersInjector, new ReportRecyclerViewAdapter(fragmentProvider.get()));
  }
}
