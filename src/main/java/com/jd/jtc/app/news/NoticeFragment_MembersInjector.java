/*
 * Fills the injected fields of a NoticeFragment from four providers, one per dependency. The
 * constructor stores the providers, and injectMembers hands each one to the injector helper of the
 * class level that declares that field. The error formatter goes in at the DiFragment level, the
 * presenter at the MvpFragment level, the navigator at the BaseLoadDataFragment level and the
 * adapter at the LoadMoreDataFragment level. create takes the providers in the same order as the
 * constructor.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.app.base.LoadMoreDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector
  implements MembersInjector<NoticeFragment>
{
  /**
   * Set to true in the static block, so every null check guarded by it in the constructor is
   * skipped and providers are stored as given.
   */
  private static final boolean $assertionsDisabled;
  /**
   * Despite its name, supplies the ActivityNavigator that fills the fragment's navigator field.
   */
  private final Provider<ActivityNavigator> adProvider;
  private final Provider<NoticeRecyclerViewAdapter> adapterProvider;
  /**
   * Supplies the ErrorMessageFormatter that is injected as the fragment's error provider.
   */
  private final Provider<ErrorMessageFormatter> coreProvider;
  private final Provider<NoticePresenter> presenterProvider;
  
  static
  {
    $assertionsDisabled = true;
  }
  
  public NoticeFragment_MembersInjector(Provider<ErrorMessageFormatter> paramProvider, Provider<NoticePresenter> paramProvider1, Provider<ActivityNavigator> paramProvider2, Provider<NoticeRecyclerViewAdapter> paramProvider3)
  {
    if (!$assertionsDisabled) {
      if (paramProvider == null) {
        throw new AssertionError();
      }
    }
    this.coreProvider = paramProvider;
    if (!$assertionsDisabled) {
      if (paramProvider1 == null) {
        throw new AssertionError();
      }
    }
    this.presenterProvider = paramProvider1;
    if (!$assertionsDisabled) {
      if (paramProvider2 == null) {
        throw new AssertionError();
      }
    }
    this.adProvider = paramProvider2;
    if (!$assertionsDisabled) {
      if (paramProvider3 == null) {
        throw new AssertionError();
      }
    }
    this.adapterProvider = paramProvider3;
  }
  
  public static MembersInjector<NoticeFragment> create(Provider<ErrorMessageFormatter> paramProvider, Provider<NoticePresenter> paramProvider1, Provider<ActivityNavigator> paramProvider2, Provider<NoticeRecyclerViewAdapter> paramProvider3)
  {
    return new NoticeFragment_MembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  @Override
  public void injectMembers(NoticeFragment paramNoticeFragment)
  {
    // A null fragment fails here, before any provider is used.
    if (paramNoticeFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself, not a resolved value.
    DiFragmentMembersInjector.injectErrorProvider(paramNoticeFragment, this.coreProvider);
    MvpFragment_MembersInjector.injectPresenter(paramNoticeFragment, this.presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(paramNoticeFragment, this.adProvider);
    LoadMoreDataFragment_MembersInjector.injectAdapter(paramNoticeFragment, this.adapterProvider);
  }
}
