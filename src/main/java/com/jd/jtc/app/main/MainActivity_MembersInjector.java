/*
 * Fills a MainActivity's injected members from four providers, passing each to the static inject
 * method of one superclass in turn. The fragment injector and error formatter go to DiActivity,
 * the presenter to MvpActivity and the navigator to BaseLoadDataActivity.
 */
package com.jd.jtc.app.main;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ErrorMessageFormatter> errorProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    // These checks run only with Java assertions enabled; otherwise a null provider is stored
    // without complaint.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new MainActivity_MembersInjector(
        fragmentInjectorProvider, errorProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // An explicit check, so a null target fails with a clear message even without assertions.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before subclass ones, from DiActivity down to
    // BaseLoadDataActivity.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, errorProvider);
    MvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    // The navigator lands in the package-private field that getNavigator returns.
    BaseLoadDataActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
