/*
 * Builds a new NewsPresenter on every get and runs the members injector over it, so each request
 * yields its own injected instance.
 */
package com.jd.jtc.app.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> membersInjector;

  public NewsPresenter_Factory(MembersInjector<NewsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public static Factory<NewsPresenter> create(MembersInjector<NewsPresenter> membersInjector) {
    return new NewsPresenter_Factory(membersInjector);
  }

  public NewsPresenter createPresenter() {
    // The presenter is constructed first and field-injected second, and the injected instance is
    // returned.
    return MembersInjectors.injectMembers(membersInjector, new NewsPresenter());
  }

  @Override
  public NewsPresenter get() {
    return createPresenter();
  }
}
