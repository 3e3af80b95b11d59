/*
 * Sets the injected fields of a UserFacadeFragment from four providers that are stored when the
 * injector is built. There is no fragment injector provider here, unlike the activity injectors in
 * this package. Each injectMembers call passes the error formatter, presenter and navigator
 * providers to the static helpers of the classes that own those fields, in that order. It then
 * assigns the adapter field directly from its provider.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserFacadeFragment_MembersInjector
    implements MembersInjector<UserFacadeFragment> {
  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<UserFacadePresenter> presenterProvider;

  private final Provider<ActivityNavigator> appConfigProvider;

  private final Provider<UserRecyclerViewAdapter> adapterProvider;

  public UserFacadeFragment_MembersInjector(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<UserFacadePresenter> presenterProvider,
      Provider<ActivityNavigator> appConfigProvider,
      Provider<UserRecyclerViewAdapter> adapterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<UserFacadeFragment> create(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<UserFacadePresenter> presenterProvider,
      Provider<ActivityNavigator> appConfigProvider,
      Provider<UserRecyclerViewAdapter> adapterProvider) {
    return new UserFacadeFragment_MembersInjector(
        coreProvider, presenterProvider, appConfigProvider, adapterProvider);
  }

  @Override
  public void injectMembers(UserFacadeFragment instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, appConfigProvider);
    // The adapter field is written directly, not through a helper, and its provider is asked again
    // on every injectMembers call.
    instance.adapter = adapterProvider.get();
  }
}
