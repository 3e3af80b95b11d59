/*
 * Fills the injected members of PhotoViewerActivity from four providers held since construction.
 * injectMembers refuses a null target and passes the fragment injector and coreProvider to
 * DiActivityMembersInjector. It passes appProvider to BaseActivity_MembersInjector, then assigns
 * the activity's own pagerAdapter field directly. The shared helpers always run before the local
 * field is set.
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

public final class PhotoViewerActivity_MembersInjector implements MembersInjector<PhotoViewerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<ErrorMessageFormatter> coreProvider;

  private final Provider<ActivityNavigator> appProvider;

  /**
   * Resolved once per injectMembers call; the adapter is stored on the activity, not kept here.
   */
  private final Provider<PhotoPagerAdapter> pagerAdapterProvider;

  public PhotoViewerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<PhotoPagerAdapter> pagerAdapterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert pagerAdapterProvider != null;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  @Override
  public void injectMembers(PhotoViewerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DiActivityMembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    DiActivityMembersInjector.injectErrorProvider(instance, coreProvider);
    BaseActivity_MembersInjector.injectNavigator(instance, appProvider);
    // pagerAdapter is reachable from this package, so it is assigned directly with the provider's
    // value instead of through a helper.
    instance.pagerAdapter = pagerAdapterProvider.get();
  }

  public static MembersInjector<PhotoViewerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<ErrorMessageFormatter> coreProvider,
      Provider<ActivityNavigator> appProvider,
      Provider<PhotoPagerAdapter> pagerAdapterProvider) {
    return new PhotoViewerActivity_MembersInjector(fragmentInjectorProvider, coreProvider, appProvider, pagerAdapterProvider);
  }
}
