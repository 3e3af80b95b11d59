/*
 * Builds UserRecyclerViewAdapter objects, each constructed with a UserFacadeFragment from its
 * provider and then members-injected. UserFacadeFragment_MembersInjector in turn fills a
 * fragment's adapter field from a UserRecyclerViewAdapter provider. The two types therefore refer
 * to each other through their providers.
 */
package com.jd.jtc.app.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserRecyclerViewAdapter_Factory implements Factory<UserRecyclerViewAdapter> {
  private final MembersInjector<UserRecyclerViewAdapter> membersInjector;

  private final Provider<UserFacadeFragment> fragmentProvider;

  public UserRecyclerViewAdapter_Factory(
      MembersInjector<UserRecyclerViewAdapter> membersInjector,
      Provider<UserFacadeFragment> fragmentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UserRecyclerViewAdapter get() {
    // The fragment is obtained before the adapter exists, because the constructor needs it as an
    // argument.
    return MembersInjectors.injectMembers(
        membersInjector, new UserRecyclerViewAdapter(fragmentProvider.get()));
  }

  public static Factory<UserRecyclerViewAdapter> create(
      MembersInjector<UserRecyclerViewAdapter> membersInjector,
      Provider<UserFacadeFragment> fragmentProvider) {
    return new UserRecyclerViewAdapter_Factory(membersInjector, fragmentProvider);
  }
}
