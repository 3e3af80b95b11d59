/*
 * Dagger Factory for NoticeCountUseCase. Each get() reads the two scheduler providers and the
 * repository provider in argument order and constructs a new use case. It returns the use case
 * after membersInjector has run on it. The constructor, reached directly or through create(),
 * stores the four references once; they are final and only read later.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each get() builds a separate NoticeCountUseCase from freshly requested providers.
 */
public final class NoticeCountUseCaseFactory implements Factory<NoticeCountUseCase> {
  /**
   * Runs on the new NoticeCountUseCase after its constructor returns.
   */
  private final MembersInjector<NoticeCountUseCase> membersInjector;
  /**
   * Its value is the first constructor argument, passed on to the SingleUseCase superclass.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;
  /**
   * Its value is the second argument, also handed to the superclass.
   */
  private final Provider<Scheduler> observeSchedulerProvider;
  /**
   * Supplies the repository the use case asks for the count.
   */
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public NoticeCountUseCaseFactory(MembersInjector<NoticeCountUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // With assertions disabled, which is the JVM default, these lines only store the providers and
    // let null through.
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
   * Forwards the four arguments to the constructor unchanged.
   */
  public static Factory<NoticeCountUseCase> create(MembersInjector<NoticeCountUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new NoticeCountUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, dataRepositoryProvider);
  }

  @Override
  public NoticeCountUseCase get() {  
    // The second scheduler argument comes from observeSchedulerProvider, and members injection
    // runs after construction.
    return MembersInjectors.injectMembers(membersInjector, new NoticeCountUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), dataRepositoryProvider.get()));
  }

}
