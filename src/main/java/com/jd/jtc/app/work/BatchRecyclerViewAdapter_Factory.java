/*
 * Dagger factory for BatchRecyclerViewAdapter. It holds the adapter's members injector and a
 * provider of the owning fragment, and get() builds and injects an adapter in one step. create is
 * a static shortcut for the constructor. Whether repeated get() calls share a fragment depends
 * only on the scope of fragmentProvider.
 */
package com.jd.jtc.app.work;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() builds a new adapter bound to whichever WorkFacadeFragment the provider returns at that
 * moment.
 */
public final class BatchRecyclerViewAdapter_Factory implements Factory<BatchRecyclerViewAdapter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Fills any injected fields of the adapter after construction. The fragment is the only
   * constructor argument.
   */
  private final MembersInjector<BatchRecyclerViewAdapter> membersInjector;

  private final Provider<WorkFacadeFragment> fragmentProvider;

  public BatchRecyclerViewAdapter_Factory(
          MembersInjector<BatchRecyclerViewAdapter> membersInjector,
          Provider<WorkFacadeFragment> fragmentProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  public static Factory<BatchRecyclerViewAdapter> create(
          MembersInjector<BatchRecyclerViewAdapter> membersInjector,
          Provider<WorkFacadeFragment> fragmentProvider) {
    return new BatchRecyclerViewAdapter_Factory(membersInjector, fragmentProvider);
  }

  @Override
  public BatchRecyclerViewAdapter get() {
    // The fragment is fetched before the adapter exists. Member injection then runs on the
    // finished adapter.
    return MembersInjectors.injectMembers(
        membersInjector, new BatchRecyclerViewAdapter(fragmentProvider.get()));
  }
}
