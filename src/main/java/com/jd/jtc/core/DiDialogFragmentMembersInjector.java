/*
 * Dagger members injector for DiDialogFragment that sets its one package-private error formatter
 * field from a provider, calling get() on every injection. injectMembers rejects a null target.
 * The static helper does the same write without that check.
 */
package com.jd.jtc.core;

import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiDialogFragmentMembersInjector implements MembersInjector<DiDialogFragment> {
  private Provider<ErrorMessageFormatter> errorProviderProvider;

  public DiDialogFragmentMembersInjector(Provider<ErrorMessageFormatter> errorProviderProvider) {
    this.errorProviderProvider = errorProviderProvider;
  }

  @Override
  public void injectMembers(DiDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.errorProvider = errorProviderProvider.get();
  }

  public static void injectErrorProvider(
      DiDialogFragment instance, Provider<ErrorMessageFormatter> errorProviderProvider) {
    instance.errorProvider = errorProviderProvider.get();
  }
}
