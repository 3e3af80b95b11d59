/*
 * Sets the injected fields of an already constructed SignInFragment from three providers kept
 * since construction: an ErrorMessageFormatter, a SignInPresenter and an ActivityNavigator. Each
 * injectMembers call hands the same provider objects to three static helpers, and create() only
 * forwards to the constructor.
 */
package com.jd.jtc.app.auth;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseLoadDataFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;
import com.jd.jtc.core.mvp.MvpFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignInFragmentMembersInjector implements MembersInjector<SignInFragment> {
  private static final boolean assertionsOff;
  private final Provider<ErrorMessageFormatter> dataSource;
  private final Provider<SignInPresenter> presenterProvider;
  private final Provider<ActivityNavigator> adapterProvider;

  static {
    assertionsOff = true;
  }

  public SignInFragmentMembersInjector(
    Provider<ErrorMessageFormatter> dataSource,
    Provider<SignInPresenter> presenterProvider,
    Provider<ActivityNavigator> adapterProvider) {
    // Because assertionsOff is always true, these checks never throw, so a null provider is stored
    // unchanged.
    if (!assertionsOff && dataSource == null) {
      throw new AssertionError();
    }
    this.dataSource = dataSource;
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!assertionsOff && adapterProvider == null) {
      throw new AssertionError();
    }
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // A null fragment fails here, before any helper is called, so no field is set on a partial
    // run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers run in a fixed order (error formatter, presenter, navigator), and each receives
    // the Provider itself rather than a value taken from it.
    DiFragmentMembersInjector.injectErrorProvider(instance, dataSource);
    MvpFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseLoadDataFragment_MembersInjector.injectNavigator(instance, adapterProvider);
  }

  public static MembersInjector<SignInFragment> create(
    Provider<ErrorMessageFormatter> dataSource,
    Provider<SignInPresenter> presenterProvider,
    Provider<ActivityNavigator> adapterProvider) {
    return new SignInFragmentMembersInjector(dataSource, presenterProvider, adapterProvider);
  }
}
