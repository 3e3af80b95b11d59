package com.jd.jtc.app.report;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects a CalendarActivity. Whatever the names say, tracker holds the ErrorMessageFormatter
 * provider and appConfig holds the ActivityNavigator provider.
 */
public final class CalendarActivityMembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
  private final Provider<ErrorMessageFormatter> tracker;
  private final Provider<ActivityNavigator> appConfig;

  public CalendarActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ErrorMessageFormatter> tracker,
      Provider<ActivityNavigator> appConfig) {
    // These asserts run only with assertions enabled; otherwise null providers get through the
    // constructor.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert tracker != null;
    this.tracker = tracker;
    assert appConfig != null;
    this.appConfig = appConfig;
  }

  public static MembersInjector<CalendarActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ErrorMessageFormatter> tracker,
      Provider<ActivityNavigator> appConfig) {
    return new CalendarActivityMembersInjector(fragmentInjector, tracker, appConfig);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector);
    DiActivityMembersInjector.injectErrorProvider(instance, tracker);
    BaseActivity_MembersInjector.injectAppComponent(instance, appConfig);
  }
}
