/*
 * Supplies the two injected members of PhotoViewerActivity.OnRemoveDialogFragment through Dagger's
 * MembersInjector contract. The constructor keeps both providers. Each injectMembers call then
 * passes coreProvider to DiDialogFragmentMembersInjector.injectErrorProvider and appProvider to
 * BaseDialogFragment_MembersInjector.injectNavigator.
 */
package com.jd.jtc.app.photo;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseDialogFragment_MembersInjector;
import com.jd.jtc.core.DiDialogFragmentMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnRemoveDialogFragment_MembersInjector implements MembersInjector<PhotoViewerActivity.OnRemoveDialogFragment> {
  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ActivityNavigator> appProvider;

  public OnRemoveDialogFragment_MembersInjector(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider) {
    // These asserts only run when Java assertions are enabled; with assertions off, a null
    // provider is stored unchecked.
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(PhotoViewerActivity.OnRemoveDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The core helper runs before the base-dialog helper. Each helper receives the provider
    // itself, not a resolved value.
    DiDialogFragmentMembersInjector.injectErrorProvider(instance, coreProvider);
    BaseDialogFragment_MembersInjector.injectNavigator(instance, appProvider);
  }

  public static MembersInjector<PhotoViewerActivity.OnRemoveDialogFragment> create(
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider) {
    return new OnRemoveDialogFragment_MembersInjector(coreProvider, appProvider);
  }
}
