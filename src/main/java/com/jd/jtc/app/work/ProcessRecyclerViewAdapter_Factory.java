/*
 * Produces ProcessRecyclerViewAdapter instances for Dagger. get() obtains a ProcessFragment from
 * its provider and passes it to the adapter constructor. It then applies the members injector to
 * the new adapter and returns that same adapter.
 */
package com.jd.jtc.app.work;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProcessRecyclerViewAdapter_Factory implements Factory<ProcessRecyclerViewAdapter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<ProcessRecyclerViewAdapter> membersInjector;

  /**
   * Resolved anew on every get() call, so each adapter is built with whichever ProcessFragment the
   * provider returns at that point.
   */
  private final Provider<ProcessFragment> fragmentProvider;

  public ProcessRecyclerViewAdapter_Factory(
          MembersInjector<ProcessRecyclerViewAdapter> membersInjector,
          Provider<ProcessFragment> fragmentProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  public static Factory<ProcessRecyclerViewAdapter> create(
          MembersInjector<ProcessRecyclerViewAdapter> membersInjector,
          Provider<ProcessFragment> fragmentProvider) {
    return new ProcessRecyclerViewAdapter_Factory(membersInjector, fragmentProvider);
  }

  @Override
  public ProcessRecyclerViewAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProcessRecyclerViewAdapter(fragmentProvider.get()));
  }
}
