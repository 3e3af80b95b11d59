/*
 * Dagger factory for FormRecyclerViewAdapter. It holds the adapter's members injector and a
 * provider of the owning ProcessDetailFragment, and get() constructs and then injects an adapter
 * in one step. create is a static shortcut for the constructor. Whether repeated get() calls share
 * a fragment depends only on the scope of fragmentProvider.
 */
package com.jd.jtc.app.work;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() builds a new adapter bound to whichever ProcessDetailFragment the provider returns at that
 * moment.
 */
public final class FormRecyclerViewAdapter_Factory implements Factory<FormRecyclerViewAdapter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Fills any injected fields of the adapter after it is built. The fragment is the only
   * constructor argument.
   */
  private final MembersInjector<FormRecyclerViewAdapter> membersInjector;

  private final Provider<ProcessDetailFragment> fragmentProvider;

  public FormRecyclerViewAdapter_Factory(
          MembersInjector<FormRecyclerViewAdapter> membersInjector,
          Provider<ProcessDetailFragment> fragmentProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && fragmentProvider == null) {
      throw new AssertionError();
    }
    this.fragmentProvider = fragmentProvider;
  }

  public static Factory<FormRecyclerViewAdapter> create(
          MembersInjector<FormRecyclerViewAdapter> membersInjector,
          Provider<ProcessDetailFragment> fragmentProvider) {
    return new FormRecyclerViewAdapter_Factory(membersInjector, fragmentProvider);
  }

  @Override
  public FormRecyclerViewAdapter get() {
    // The fragment is fetched before the adapter exists. Member injection then runs on the
    // finished adapter.
    return MembersInjectors.injectMembers(
        membersInjector, new FormRecyclerViewAdapter(fragmentProvider.get()));
  }
}
