/*
 * Builds UserInfoRecyclerViewAdapter objects with their no-argument constructor. Each get call
 * runs the stored members injector on a new adapter and returns it. There is no provider here
 * because the constructor takes no dependencies.
 */
package com.jd.jtc.app.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoRecyclerViewAdapter_Factory
    implements Factory<UserInfoRecyclerViewAdapter> {
  private final MembersInjector<UserInfoRecyclerViewAdapter> membersInjector;

  public UserInfoRecyclerViewAdapter_Factory(
      MembersInjector<UserInfoRecyclerViewAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserInfoRecyclerViewAdapter get() {
    return MembersInjectors.injectMembers(membersInjector, new UserInfoRecyclerViewAdapter());
  }

  public static Factory<UserInfoRecyclerViewAdapter> create(
      MembersInjector<UserInfoRecyclerViewAdapter> membersInjector) {
    return new UserInfoRecyclerViewAdapter_Factory(membersInjector);
  }
}
