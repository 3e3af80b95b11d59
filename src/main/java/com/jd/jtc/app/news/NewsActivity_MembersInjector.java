/*
 * Fills a NewsActivity's injected fields from four Dagger providers. The providers are captured
 * once, either by the constructor or by create. Each injectMembers call then hands them to the
 * static injectors of the base classes that declare the fields. The fragment injector, error
 * formatter, presenter and navigator are therefore set by the same helpers the parent activity
 * types use.
 */
package com.jd.jtc.app.news;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<ErrorMessageFormatter> injector;
  private final Provider<NewsPresenter> presenterProvider;
  private final Provider<ActivityNavigator> adInjector;

  public NewsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ErrorMessageFormatter> injector,
      Provider<NewsPresenter> presenterProvider,
      Provider<ActivityNavigator> adInjector) {
    // These null checks run only when the JVM has assertions enabled.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert injector != null;
    this.injector = injector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adInjector != null;
    this.adInjector = adInjector;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ErrorMessageFormatter> injector,
      Provider<NewsPresenter> presenterProvider,
      Provider<ActivityNavigator> adInjector) {
    return new NewsActivity_MembersInjector(
        fragmentInjector, injector, presenterProvider, adInjector);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // A null target fails at once, before any helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order follows the class chain, from the DI base through the MVP activity to the
    // load-data activity. Each helper receives the provider, not a value.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
    DiActivityMembersInjector.injectErrorProvider(instance, injector);
    MvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataActivity_MembersInjector.injectNavigator(instance, adInjector);
  }
}
