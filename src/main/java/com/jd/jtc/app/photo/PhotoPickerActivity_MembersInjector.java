/*
 * Fills the injected members of PhotoPickerActivity. The constructor keeps three providers.
 * injectMembers rejects a null target, then hands the fragment injector and coreProvider to
 * DiActivityMembersInjector and appProvider to BaseActivity_MembersInjector, in that order. create
 * is the static entry point that wraps the same constructor.
 */
package com.jd.jtc.app.photo;

import android.support.v4.app.Fragment;

import com.jd.jtc.app.ActivityNavigator;
import com.jd.jtc.app.base.BaseActivity_MembersInjector;
import com.jd.jtc.core.DiActivityMembersInjector;
import com.jd.jtc.core.error.ErrorMessageFormatter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class PhotoPickerActivity_MembersInjector implements MembersInjector<PhotoPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ActivityNavigator> appProvider;

  public PhotoPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public void injectMembers(PhotoPickerActivity instance) {
    // A null activity is refused before any helper is called, so injection never stops halfway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment injector is set first, then the error provider, then the navigator. Each helper
    // gets the provider, not a resolved value.
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, appProvider);
  }

  public static MembersInjector<PhotoPickerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider) {
    return new PhotoPickerActivity_MembersInjector(fragmentInjectorProvider, coreProvider, appProvider);
  }
}
