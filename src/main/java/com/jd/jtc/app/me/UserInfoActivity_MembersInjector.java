/*
 * Sets the injected fields of a UserInfoActivity from five providers that are stored when the
 * injector is built. Each injectMembers call passes the fragment injector, error formatter,
 * presenter and navigator providers to static helpers of the classes that own those fields, in
 * that order. It then assigns the adapter field directly. This has the same shape as the Feedback
 * and QrCode activity injectors, plus the adapter step.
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

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<UserInfoPresenter> presenterProvider;

  private final Provider<ActivityNavigator> appConfigProvider;

  /**
   * Supplies the UserInfoRecyclerViewAdapter that injectMembers writes into the activity's adapter
   * field.
   */
  private final Provider<UserInfoRecyclerViewAdapter> adapterProvider;

  public UserInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<ActivityNavigator> appConfigProvider,
      Provider<UserInfoRecyclerViewAdapter> adapterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<UserInfoPresenter> presenterProvider,
      Provider<ActivityNavigator> appConfigProvider,
      Provider<UserInfoRecyclerViewAdapter> adapterProvider) {
    return new UserInfoActivity_MembersInjector(
        fragmentInjectorProvider, coreProvider, presenterProvider, appConfigProvider, adapterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Rejects a null target before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper gets the provider itself, not a value, and the steps run in this fixed order.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
    MvpActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataActivity_MembersInjector.injectNavigator(instance, appConfigProvider);
    // The adapter field is written directly after the helpers run, and its provider is asked again
    // on every injection.
    instance.adapter = adapterProvider.get();
  }
}
