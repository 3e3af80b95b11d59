/*
 * Builds a ReportProcessRecyclerViewAdapter on each get(). It reads the current
 * ReportProcessFragment from its provider, passes it to the constructor, and runs the members
 * injector on the result; nothing is cached.
 */
package com.jd.jtc.app.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportProcessRecyclerViewAdapterFactory
    implements Factory<ReportProcessRecyclerViewAdapter> {
  private final MembersInjector<ReportProcessRecyclerViewAdapter> membersInjector;
  private final Provider<ReportProcessFragment> fragmentProvider;

  public ReportProcessRecyclerViewAdapterFactory(
      MembersInjector<ReportProcessRecyclerViewAdapter> membersInjector,
      Provider<ReportProcessFragment> fragmentProvider) {
    // The null checks apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  public static Factory<ReportProcessRecyclerViewAdapter> create(
      MembersInjector<ReportProcessRecyclerViewAdapter> membersInjector,
      Provider<ReportProcessFragment> fragmentProvider) {
    return new ReportProcessRecyclerViewAdapterFactory(membersInjector, fragmentProvider);
  }

  @Override
  public ReportProcessRecyclerViewAdapter get() {
    // The fragment is fetched on every call, so each adapter is tied to whichever fragment
    // instance the provider yields at that time.
    return MembersInjectors.injectMembers(
        membersInjector, new ReportProcessRecyclerViewAdapter(fragmentProvider.get()));
  }
}
