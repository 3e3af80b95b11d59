/*
 * Fills the injectable members of a SplashActivity. These are a dagger.android injector for its
 * support-library Fragments, an ErrorMessageFormatter provider and an ActivityNavigator provider.
 * The constructor stores the three providers and create() wraps the constructor. injectMembers
 * hands each provider to the matching static helper on DiActivityMembersInjector or
 * BaseActivity_MembersInjector.
 */
package com.jd.jtc.app.main;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  /**
   * Provides the DispatchingAndroidInjector typed for support-library Fragment, which is passed to
   * the activity through injectFragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ActivityNavigator> appProvider;

  public SplashActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider) {
    return new SplashActivityInjector(fragmentInjectorProvider, coreProvider, appProvider);
  }

  /**
   * Throws NullPointerException for a null activity before any helper runs. The fragment injector
   * and the error provider go through the DiActivity helper, and the navigator goes through the
   * BaseActivity helper last.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, appProvider);
  }
}
