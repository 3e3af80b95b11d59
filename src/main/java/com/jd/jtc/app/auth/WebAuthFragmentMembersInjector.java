/*
 * Fills the two injected fields of a WebAuthFragment, the error formatter provider and the
 * activity navigator, by passing the stored providers to static helper injectors. Unlike the
 * sign-in fragment injector it sets no presenter, and create() only forwards to the constructor.
 */
package com.jd.jtc.app.auth;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseFragment_MembersInjector;
import com.jd.jtc.core.DiFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebAuthFragmentMembersInjector implements MembersInjector<WebAuthFragment> {
  private static final boolean assertionsOff;
  private final Provider<ErrorMessageFormatter> dataSource;
  private final Provider<ActivityNavigator> adapterProvider;

  static {
    assertionsOff = true;
  }

  public WebAuthFragmentMembersInjector(
    Provider<ErrorMessageFormatter> dataSource, Provider<ActivityNavigator> adapterProvider) {
    // These guards cannot fire while assertionsOff is true, so nulls are stored as given.
    if (!assertionsOff && dataSource == null) {
      throw new AssertionError();
    }
    this.dataSource = dataSource;
    if (!assertionsOff && adapterProvider == null) {
      throw new AssertionError();
    }
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(WebAuthFragment instance) {
    // A null target throws before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The error formatter is injected before the navigator.
    DiFragmentMembersInjector.injectErrorProvider(instance, dataSource);
    BaseFragment_MembersInjector.injectNavigator(instance, adapterProvider);
  }

  public static MembersInjector<WebAuthFragment> create(
    Provider<ErrorMessageFormatter> dataSource, Provider<ActivityNavigator> adapterProvider) {
    return new WebAuthFragmentMembersInjector(dataSource, adapterProvider);
  }
}
