/*
 * Builds AboutPresenter instances. Each get creates a new presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.jd.jtc.app.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AboutPresenter_Factory implements Factory {
  private final MembersInjector<AboutPresenter> membersInjector;

  public AboutPresenter_Factory(MembersInjector<AboutPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public AboutPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new AboutPresenter());
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> membersInjector) {
    return new AboutPresenter_Factory(membersInjector);
  }
}
