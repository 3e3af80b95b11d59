/*
 * Injects a NoticeDetailFragment with an error formatter, its presenter and a navigator, taken
 * from three providers kept in final fields. injectMembers passes each provider to the static
 * helper of the fragment base class that declares the matching field, so the inherited fields get
 * set. No fragment injector is set here, unlike in the activity injector.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeDetailFragment_MembersInjector
    implements MembersInjector<NoticeDetailFragment> {
  private final Provider<ErrorMessageFormatter> injector;
  private final Provider<NoticeDetailPresenter> presenterProvider;
  private final Provider<ActivityNavigator> adInjector;

  public NoticeDetailFragment_MembersInjector(
      Provider<ErrorMessageFormatter> injector,
      Provider<NoticeDetailPresenter> presenterProvider,
      Provider<ActivityNavigator> adInjector) {
    assert injector != null;
    this.injector = injector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adInjector != null;
    this.adInjector = adInjector;
  }

  public static MembersInjector<NoticeDetailFragment> create(
      Provider<ErrorMessageFormatter> injector,
      Provider<NoticeDetailPresenter> presenterProvider,
      Provider<ActivityNavigator> adInjector) {
    return new NoticeDetailFragment_MembersInjector(injector, presenterProvider, adInjector);
  }

  @Override
  public void injectMembers(NoticeDetailFragment instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order runs from the DI fragment base through the MVP layer to the load-data fragment.
    DiFragmentMembersInjector.injectErrorProvider(instance, injector);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, adInjector);
  }
}
