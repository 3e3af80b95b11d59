/*
 * Dagger members injector that fills DiActivity's two package-private fields from providers. It
 * calls each provider's get() every time it injects. injectMembers sets both fields and rejects a
 * null target. Each static helper sets one field and has no null check, so a null instance fails
 * at the field write instead. The class sits in the same package because the fields are not
 * public.
 */
package com.jd.jtc.core;

import android.support.v4.app.Fragment;

import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DiActivityMembersInjector implements MembersInjector<DiActivity> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<ErrorMessageFormatter> errorProviderProvider;

  public DiActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProviderProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.errorProviderProvider = errorProviderProvider;
  }

  @Override
  public void injectMembers(DiActivity instance) {
    // A null target fails fast here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.errorProvider = errorProviderProvider.get();
  }

  public static void injectFragmentInjector(
      DiActivity instance, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static void injectErrorProvider(
      DiActivity instance, Provider<ErrorMessageFormatter> errorProviderProvider) {
    instance.errorProvider = errorProviderProvider.get();
  }
}
