/*
 * Builds UserInfoPresenter objects on demand. Each get call takes a TraceAccountInfoUseCase from
 * its provider and passes it to the presenter constructor. It then runs the stored members
 * injector on the new presenter before returning it. Nothing is cached here, so every get call
 * constructs a new presenter.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<TraceAccountInfoUseCase> repositoryProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<TraceAccountInfoUseCase> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoPresenter(repositoryProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<TraceAccountInfoUseCase> repositoryProvider) {
    return new UserInfoPresenter_Factory(membersInjector, repositoryProvider);
  }
}
