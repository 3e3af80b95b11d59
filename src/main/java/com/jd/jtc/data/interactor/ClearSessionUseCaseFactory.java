package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a ClearSessionUseCase from two schedulers, the login repository and the data repository.
 * Every get() returns a new instance.
 */
public final class ClearSessionUseCaseFactory implements Factory<ClearSessionUseCase> {
  private final MembersInjector<ClearSessionUseCase> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<LoginRepository> authRepositoryProvider;
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public ClearSessionUseCaseFactory(MembersInjector<ClearSessionUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LoginRepository> authRepositoryProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later in get().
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

  public static Factory<ClearSessionUseCase> create(MembersInjector<ClearSessionUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LoginRepository> authRepositoryProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new ClearSessionUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, authRepositoryProvider, dataRepositoryProvider);
  }

  @Override
  public ClearSessionUseCase get() {  
    // Providers are read in constructor argument order, and members injection runs on the finished
    // object before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new ClearSessionUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), authRepositoryProvider.get(), dataRepositoryProvider.get()));
  }

}
