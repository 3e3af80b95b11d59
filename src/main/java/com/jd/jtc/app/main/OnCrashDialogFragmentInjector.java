/*
 * Injects the two dependencies of an OnCrashDialogFragment into an instance that already exists.
 * The ErrorMessageFormatter provider goes through the DiDialogFragment helper and the
 * ActivityNavigator provider through the BaseDialogFragment helper. create() wraps the
 * constructor, and injectMembers must be given a non-null fragment.
 */
package com.jd.jtc.app.main;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseDialogFragment_MembersInjector;
import com.jd.jtc.core.DiDialogFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnCrashDialogFragmentInjector implements MembersInjector<OnCrashDialogFragment> {
  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ActivityNavigator> appProvider;

  public OnCrashDialogFragmentInjector(
      Provider<ErrorMessageFormatter> coreProvider, Provider<ActivityNavigator> appProvider) {
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<OnCrashDialogFragment> create(
      Provider<ErrorMessageFormatter> coreProvider, Provider<ActivityNavigator> appProvider) {
    return new OnCrashDialogFragmentInjector(coreProvider, appProvider);
  }

  /**
   * Rejects null before touching either helper, so a null call injects nothing. The helpers then
   * run in a fixed order: error provider first, navigator second.
   */
  @Override
  public void injectMembers(OnCrashDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiDialogFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
    BaseDialogFragment_MembersInjector.injectNavigator(instance, appProvider);
  }
}
