/*
 * Sets the injected fields of a FeedbackActivity from four providers that are stored when the
 * injector is built. The constructor and the static create method only keep the providers. Each
 * injectMembers call hands every provider to a static helper of the class that owns the field: the
 * fragment injector and error formatter first, then the presenter, then the navigator. The
 * injector keeps no state between calls, so one instance can inject many activities.
 */
package com.jd.jtc.app.me;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  private final Provider<ActivityNavigator> appConfigProvider;

  public FeedbackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<FeedbackPresenter> presenterProvider,
      Provider<ActivityNavigator> appConfigProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored without any check.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Builds the same object as the constructor, but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FeedbackActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<FeedbackPresenter> presenterProvider,
      Provider<ActivityNavigator> appConfigProvider) {
    return new FeedbackActivity_MembersInjector(
        fragmentInjectorProvider, coreProvider, presenterProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Rejects a null target before any helper runs, so no field is set on a partial call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers run in a fixed order, and each one gets the provider itself rather than a value
    // taken from it.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
    MvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataActivity_MembersInjector.injectNavigator(instance, appConfigProvider);
  }
}
