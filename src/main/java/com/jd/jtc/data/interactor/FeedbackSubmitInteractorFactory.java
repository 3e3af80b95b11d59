/*
 * Supplies FeedbackSubmitInteractor objects to the dependency graph. The create method only stores
 * the members injector and the three providers in a new factory. On each get, the providers are
 * read in order (subscribe scheduler, observe scheduler, repository), a new interactor is
 * constructed, and it goes through the members injector before it is handed back.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FeedbackSubmitInteractorFactory implements Factory<FeedbackSubmitInteractor> {
  private final MembersInjector<FeedbackSubmitInteractor> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public FeedbackSubmitInteractorFactory(MembersInjector<FeedbackSubmitInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // These asserts are skipped unless assertions are enabled. In that case a null argument is
    // stored as is and fails only once get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static Factory<FeedbackSubmitInteractor> create(MembersInjector<FeedbackSubmitInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new FeedbackSubmitInteractorFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, dataRepositoryProvider);
  }

  @Override
  public FeedbackSubmitInteractor get() {  
    // Any scoping of the schedulers or repository comes from the providers themselves. This
    // factory holds no instance, so two get calls give two distinct interactors. The two Scheduler
    // arguments can be swapped by mistake without a compile error.
    return MembersInjectors.injectMembers(membersInjector, new FeedbackSubmitInteractor(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), dataRepositoryProvider.get()));
  }

}
