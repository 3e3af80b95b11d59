/*
 * Builds QrCodePresenter objects on demand. Each get call takes an UpdateInfoInteractor from its
 * provider and passes it to the presenter constructor. It then runs the stored members injector on
 * the new presenter before returning it. Nothing is cached here, so every get call constructs a
 * new presenter.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final MembersInjector<QrCodePresenter> membersInjector;

  private final Provider<UpdateInfoInteractor> repositoryProvider;

  public QrCodePresenter_Factory(
      MembersInjector<QrCodePresenter> membersInjector,
      Provider<UpdateInfoInteractor> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QrCodePresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector, new QrCodePresenter(repositoryProvider.get()));
  }

  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> membersInjector,
      Provider<UpdateInfoInteractor> repositoryProvider) {
    return new QrCodePresenter_Factory(membersInjector, repositoryProvider);
  }
}
