package com.jd.jtc.app.me;

import dagger.MembersInjector;

/**
 * Builds a new AboutPresenter and then injects its members.
 */
public final class AboutPresenter_Factory implements dagger.internal.Factory {
  private final MembersInjector<AboutPresenter> membersInjector;

  public AboutPresenter_Factory(MembersInjector<AboutPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public AboutPresenter get() {
    // Every call makes a new presenter; this factory keeps no instance.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AboutPresenter());
  }

  public static dagger.internal.Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> membersInjector) {
    return new AboutPresenter_Factory(membersInjector);
  }
}
