package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.BindDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Produces a BindDataUseCase from two schedulers and the bind repository, with a new instance per
 * get().
 */
public final class BindDataUseCaseFactory implements Factory<BindDataUseCase> {
  private final MembersInjector<BindDataUseCase> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<BindDataRepository> bindRepositoryProvider;
  
  public BindDataUseCaseFactory(MembersInjector<BindDataUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<BindDataRepository> bindRepositoryProvider) {  
    // These null checks apply only with assertions enabled. Otherwise a null provider fails later
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert bindRepositoryProvider != null;
    this.bindRepositoryProvider = bindRepositoryProvider;
  }

  public static Factory<BindDataUseCase> create(MembersInjector<BindDataUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<BindDataRepository> bindRepositoryProvider) {  
      return new BindDataUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, bindRepositoryProvider);
  }

  @Override
  public BindDataUseCase get() {  
    // The argument order must match BindDataUseCase's constructor: subscribe scheduler, observe
    // scheduler, then repository.
    return MembersInjectors.injectMembers(membersInjector, new BindDataUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), bindRepositoryProvider.get()));
  }

}
