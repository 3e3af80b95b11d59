/*
 * Dagger members injector for BatchActivity. It holds one Provider per injected field.
 * injectMembers passes each provider to a static helper: DiActivityMembersInjector handles the
 * fragment injector and the error formatter, and BaseActivity_MembersInjector handles the
 * navigator. BatchActivity declares no injected fields of its own, so nothing is assigned directly
 * here. create is only a static shortcut for the constructor.
 */
package com.jd.jtc.app.work;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects a BatchActivity: fragment injector, error formatter, then the navigator.
 */
public final class BatchActivity_MembersInjector implements MembersInjector<BatchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<ErrorMessageFormatter> errorProvider;
  private final Provider<ActivityNavigator> appProvider;

  public BatchActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<ActivityNavigator> appProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.errorProvider = errorProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<BatchActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> errorProvider,
      Provider<ActivityNavigator> appProvider) {
    return new BatchActivity_MembersInjector(fragmentInjectorProvider, errorProvider, appProvider);
  }

  @Override
  public void injectMembers(BatchActivity instance) {
    // A null instance fails immediately with NullPointerException, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared higher in the class hierarchy are filled through the static helpers of the
    // classes that declare them.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, errorProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, appProvider);
  }
}
