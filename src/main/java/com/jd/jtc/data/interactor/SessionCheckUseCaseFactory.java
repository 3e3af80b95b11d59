/*
 * Supplies SessionCheckUseCase instances for dependency injection. create wraps the members
 * injector and four providers in a new factory. Each get() pulls fresh values from the providers,
 * builds the use case and passes it through the members injector. No instance is cached, so
 * whether the schedulers and repositories are shared is up to the providers.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() makes a new SessionCheckUseCase wired with both schedulers, the login
 * repository and the data repository.
 */
public final class SessionCheckUseCaseFactory implements Factory<SessionCheckUseCase> {
  /**
   * MembersInjectors.injectMembers hands each new instance to this injector and returns that same
   * instance.
   */
  private final MembersInjector<SessionCheckUseCase> membersInjector;
  /**
   * Both scheduler providers have the same type, so only argument position in get() tells them
   * apart.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<LoginRepository> authRepositoryProvider;
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public SessionCheckUseCaseFactory(MembersInjector<SessionCheckUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LoginRepository> authRepositoryProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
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

  /**
   * Static entry point that only calls the constructor, so the same assertion behaviour applies.
   */
  public static Factory<SessionCheckUseCase> create(MembersInjector<SessionCheckUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LoginRepository> authRepositoryProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new SessionCheckUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, authRepositoryProvider, dataRepositoryProvider);
  }

  @Override
  public SessionCheckUseCase get() {  
    // The four providers are read in constructor order: subscribe scheduler, observe scheduler
    // (passed as observeScheduler), login repository, then data repository. Members injection runs
    // afterwards.
    return MembersInjectors.injectMembers(membersInjector, new SessionCheckUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), authRepositoryProvider.get(), dataRepositoryProvider.get()));
  }

}
