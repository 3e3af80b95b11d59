/*
 * Fills a CalendarActivity's dependencies by passing each of three stored providers to the
 * injector helper of the layer that declares the field. The constructor and create only store the
 * providers, and nothing is resolved until injectMembers runs. The providers themselves are passed
 * on rather than read here, so when get() is called is left to the helpers.
 */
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
 * Injects a CalendarActivity: fragment injector, error formatter, then the navigator.
 */
public final class CalendarActivityMembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ErrorMessageFormatter> errorProvider;
  private final Provider<ActivityNavigator> navigatorProvider;

  public CalendarActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is stored unchecked.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CalendarActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new CalendarActivityMembersInjector(fragmentInjectorProvider, errorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // A null target is refused before any helper runs, so no field is left half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two DI activity fields are set first, then the base activity navigator, in this fixed
    // order.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, errorProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
