package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() makes a new ConditionalCheckInteractor wired with both schedulers, the login
 * repository and the data repository.
 */
public final class ConditionalCheckInteractorFactory implements Factory<ConditionalCheckInteractor> {
  private final MembersInjector<ConditionalCheckInteractor> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<LoginRepository> authRepositoryProvider;
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public ConditionalCheckInteractorFactory(MembersInjector<ConditionalCheckInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LoginRepository> authRepositoryProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // Assertions run only when enabled, so in normal runs a null provider is stored and fails in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static Factory<ConditionalCheckInteractor> create(MembersInjector<ConditionalCheckInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LoginRepository> authRepositoryProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new ConditionalCheckInteractorFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, authRepositoryProvider, dataRepositoryProvider);
  }

  @Override
  public ConditionalCheckInteractor get() {  
    // The four providers are read in constructor order: subscribe scheduler, observe scheduler
    // (passed as testScheduler), login repository, then data repository. Members injection runs
    // afterwards.
    return MembersInjectors.injectMembers(membersInjector, new ConditionalCheckInteractor(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), authRepositoryProvider.get(), dataRepositoryProvider.get()));
  }

}
