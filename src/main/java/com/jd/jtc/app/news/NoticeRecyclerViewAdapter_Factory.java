/*
 * Creates a NoticeRecyclerViewAdapter from the NoticeFragment supplied by fragmentProvider, then
 * runs the members injector on it before returning it. Each call to get yields a new adapter.
 */
package com.jd.jtc.app.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeRecyclerViewAdapter_Factory
  implements Factory<NoticeRecyclerViewAdapter>
{
  /**
   * Set to true in the static block, so the constructor's null checks never run.
   */
  private static final boolean $assertionsDisabled;
  /**
   * Resolved again on each get, and its fragment is passed to the adapter's constructor.
   */
  private final Provider<NoticeFragment> fragmentProvider;
  private final MembersInjector<NoticeRecyclerViewAdapter> membersInjector;
  
  static
  {
    $assertionsDisabled = true;
  }
  
  public NoticeRecyclerViewAdapter_Factory(MembersInjector<NoticeRecyclerViewAdapter> paramMembersInjector, Provider<NoticeFragment> paramProvider)
  {
    if (!$assertionsDisabled) {
      if (paramMembersInjector == null) {
        throw new AssertionError();
      }
    }
    this.membersInjector = paramMembersInjector;
    if (!$assertionsDisabled) {
      if (paramProvider == null) {
        throw new AssertionError();
      }
    }
    this.fragmentProvider = paramProvider;
  }
  
  public static Factory<NoticeRecyclerViewAdapter> create(MembersInjector<NoticeRecyclerViewAdapter> paramMembersInjector, Provider<NoticeFragment> paramProvider)
  {
    return new NoticeRecyclerViewAdapter_Factory(paramMembersInjector, paramProvider);
  }
  
  @Override
  public NoticeRecyclerViewAdapter get()
  {
    return MembersInjectors.injectMembers(this.membersInjector, new NoticeRecyclerViewAdapter(this.fragmentProvider.get()));
  }
}
