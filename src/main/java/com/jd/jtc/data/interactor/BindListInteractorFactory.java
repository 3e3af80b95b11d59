/*
 * Creates BindListInteractor instances for the dependency graph. The static create method only
 * wraps its four arguments in a new factory. Each get call reads the two scheduler providers and
 * the repository provider, builds a fresh interactor from them, and passes it through the members
 * injector before returning it.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.BindDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BindListInteractorFactory implements Factory<BindListInteractor> {
  private final MembersInjector<BindListInteractor> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<BindDataRepository> bindRepositoryProvider;
  
  public BindListInteractorFactory(MembersInjector<BindListInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<BindDataRepository> bindRepositoryProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument
    // surfaces only when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert bindRepositoryProvider != null;
    this.bindRepositoryProvider = bindRepositoryProvider;
  }

  public static Factory<BindListInteractor> create(MembersInjector<BindListInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<BindDataRepository> bindRepositoryProvider) {  
      return new BindListInteractorFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, bindRepositoryProvider);
  }

  @Override
  public BindListInteractor get() {  
    // Both schedulers have the type Scheduler, so only the argument order (subscribe, then
    // observe) keeps them apart, and a swap would still compile. Nothing is cached, so every call
    // yields a new interactor.
    return MembersInjectors.injectMembers(membersInjector, new BindListInteractor(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), bindRepositoryProvider.get()));
  }

}
