/*
 * Builds PhotoPagerAdapter instances for Dagger. get() constructs the adapter around the
 * PhotoViewerActivity from activityProvider, then runs membersInjector on the new object before
 * returning it.
 */
package com.jd.jtc.app.photo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PhotoPagerAdapter_Factory implements Factory<PhotoPagerAdapter> {
  private final MembersInjector<PhotoPagerAdapter> membersInjector;

  private final Provider<PhotoViewerActivity> activityProvider;

  public PhotoPagerAdapter_Factory(
      MembersInjector<PhotoPagerAdapter> membersInjector,
      Provider<PhotoViewerActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhotoPagerAdapter get() {
    // Every get() call makes a fresh adapter with the activity fetched at that moment. Injection
    // runs after construction, so member fields are filled on a fully built object.
    return MembersInjectors.injectMembers(
        membersInjector, new PhotoPagerAdapter(activityProvider.get()));
  }

  public static Factory<PhotoPagerAdapter> create(
      MembersInjector<PhotoPagerAdapter> membersInjector,
      Provider<PhotoViewerActivity> activityProvider) {
    return new PhotoPagerAdapter_Factory(membersInjector, activityProvider);
  }
}
