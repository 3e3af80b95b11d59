/*
 * Creates GetProcessResultsUseCase objects for Dagger through the Factory interface. Each get()
 * reads the subscribe-scheduler, observe-scheduler and repository providers in turn and builds a
 * new use case from the three values. It returns the use case once the stored MembersInjector has
 * processed it. Nothing is cached, so each call gives a distinct instance. The stored references
 * come from the constructor, or from create(), which only calls it.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Returns a new GetProcessResultsUseCase on every get(), with member injection applied. Instances
 * are never shared between calls.
 */
public final class GetProcessResultsUseCaseFactory implements Factory<GetProcessResultsUseCase> {
  private static final boolean $assertionsOff;
  /**
   * Applied to each new GetProcessResultsUseCase after it is constructed; get() returns that same
   * object.
   */
  private final MembersInjector<GetProcessResultsUseCase> presenterProvider;
  /**
   * Provides the first Scheduler argument, read afresh on every get().
   */
  private final Provider<Scheduler> subscribeScheduler;
  /**
   * Provides the second Scheduler argument, read afresh on every get().
   */
  private final Provider<Scheduler> observeScheduler;
  /**
   * Supplies the repository whose getProcessResults the new use case calls.
   */
  private final Provider<JtcDataRepository> dataSourceProvider;

  static {
    // Always true, so the constructor's null checks are dead and never throw.
    $assertionsOff = true;
  }

  public GetProcessResultsUseCaseFactory(
      MembersInjector<GetProcessResultsUseCase> presenterProvider,
      Provider<Scheduler> subscribeScheduler,
      Provider<Scheduler> observeScheduler,
      Provider<JtcDataRepository> dataSourceProvider) {
    // A null provider is stored silently and causes a NullPointerException only when get() is
    // called.
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!$assertionsOff && subscribeScheduler == null) {
      throw new AssertionError();
    }
    this.subscribeScheduler = subscribeScheduler;
    if (!$assertionsOff && observeScheduler == null) {
      throw new AssertionError();
    }
    this.observeScheduler = observeScheduler;
    if (!$assertionsOff && dataSourceProvider == null) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetProcessResultsUseCase get() {
    // subscribeScheduler and observeScheduler are both Scheduler, so their order here is not checked by the
    // compiler.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new GetProcessResultsUseCase(
            subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
  }

  /**
   * Forwards to the constructor without further checks.
   */
  public static Factory<GetProcessResultsUseCase> create(
      MembersInjector<GetProcessResultsUseCase> presenterProvider,
      Provider<Scheduler> subscribeScheduler,
      Provider<Scheduler> observeScheduler,
      Provider<JtcDataRepository> dataSourceProvider) {
    return new GetProcessResultsUseCaseFactory(
        presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
  }
}
