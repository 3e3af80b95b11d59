/*
 * Builds FeedbackPresenter objects on demand. Each get call takes a FeedbackSubmitInteractor from
 * its provider and passes it to the presenter constructor. It then runs the stored members
 * injector on the new presenter before returning it. Nothing is cached here, so every get call
 * constructs a new presenter.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.data.interactor.FeedbackSubmitInteractor;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  private final Provider<FeedbackSubmitInteractor> repositoryProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<FeedbackSubmitInteractor> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given once injection is done.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedbackPresenter(repositoryProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<FeedbackSubmitInteractor> repositoryProvider) {
    return new FeedbackPresenter_Factory(membersInjector, repositoryProvider);
  }
}
