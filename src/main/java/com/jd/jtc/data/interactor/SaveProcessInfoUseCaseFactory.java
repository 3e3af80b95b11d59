/*
 * Dagger Factory for SaveProcessInfoUseCase. get() reads the subscribe-scheduler,
 * observe-scheduler and repository providers in that order and constructs the use case. It returns
 * the use case after membersInjector has run on it. The constructor, called directly or via
 * create(), stores the four provider references, which are final and only read by get().
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() builds a fresh SaveProcessInfoUseCase from freshly fetched providers, and no instance is
 * kept.
 */
public final class SaveProcessInfoUseCaseFactory implements Factory<SaveProcessInfoUseCase> {
  /**
   * Applied to each new SaveProcessInfoUseCase once its constructor has returned.
   */
  private final MembersInjector<SaveProcessInfoUseCase> membersInjector;
  /**
   * Gives the first Scheduler, passed to the SingleUseCase superclass constructor.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  /**
   * Gives the second Scheduler, also passed to the superclass.
   */
  private final Provider<Scheduler> observeSchedulerProvider;
  /**
   * Gives the repository whose saveProcessInfo receives the map.
   */
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public SaveProcessInfoUseCaseFactory(MembersInjector<SaveProcessInfoUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // Java asserts are skipped unless enabled at runtime, so these null checks do not guard normal
    // runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Just wraps the constructor; it adds no validation.
   */
  public static Factory<SaveProcessInfoUseCase> create(MembersInjector<SaveProcessInfoUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new SaveProcessInfoUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, dataRepositoryProvider);
  }

  @Override
  public SaveProcessInfoUseCase get() {  
    // Members injection runs after the constructor on the new object, and that same object is
    // returned.
    return MembersInjectors.injectMembers(membersInjector, new SaveProcessInfoUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), dataRepositoryProvider.get()));
  }

}
