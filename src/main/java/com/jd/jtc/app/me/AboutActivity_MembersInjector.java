/*
 * Injects AboutActivity's dependencies by passing each of four providers to the member-injection
 * helpers of the activity's ancestor classes. A component builds the injector once through create
 * and then calls injectMembers for each activity. The injection order is fixed: the fragment
 * injector and the error formatter first, then the presenter, then the navigator. That order runs
 * from the DI activity helper, through the MVP activity helper, down to the load-data activity
 * helper.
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

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider;

  private final Provider<ErrorMessageFormatter> errorProvider;

  private final Provider<AboutPresenter> presenterProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<AboutPresenter> presenterProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // without complaint and is handed on later by injectMembers.
    assert childInjectorProvider != null;
    this.childInjectorProvider = childInjectorProvider;
    assert errorProvider != null;
    this.errorProvider = errorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> childInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<AboutPresenter> presenterProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new AboutActivity_MembersInjector(
        childInjectorProvider, errorProvider, presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null activity fails fast here, before any provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is filled by the helper of the ancestor class named in the call. The presenter
    // goes through the MVP activity helper, typed here as AboutPresenter.
    DiActivityMembersInjector.injectFragmentInjector(instance, childInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, errorProvider);
    MvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
