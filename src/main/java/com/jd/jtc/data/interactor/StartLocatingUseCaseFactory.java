/*
 * Produces StartLocatingUseCase instances for injection. The constructor stores one members
 * injector and three providers behind null checks that the static $assertionsOff flag turns off.
 * get() reads the two scheduler providers and the repository provider, builds the use case and
 * runs member injection on it before returning it.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.location.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Builds a new StartLocatingUseCase on every get() and runs member injection on it. Nothing is
 * cached, so each caller gets its own instance.
 */
public final class StartLocatingUseCaseFactory implements Factory<StartLocatingUseCase> {
  /**
   * Read only by the constructor's null checks.
   */
  private static final boolean $assertionsOff;
  /**
   * Holds the members injector applied to each new instance in get(), not a Provider.
   */
  private final MembersInjector<StartLocatingUseCase> presenterProvider;
  private final Provider<Scheduler> subscribeScheduler;
  private final Provider<Scheduler> observeScheduler;
  /**
   * Supplies the LocationRepository handed to each new use case.
   */
  private final Provider<LocationRepository> dataSourceProvider;

  static {
    // Always true, so none of the constructor's null checks ever throw.
    $assertionsOff = true;
  }

  public StartLocatingUseCaseFactory(
          MembersInjector<StartLocatingUseCase> presenterProvider,
          Provider<Scheduler> subscribeScheduler,
          Provider<Scheduler> observeScheduler,
          Provider<LocationRepository> dataSourceProvider) {
    // This never fires. A null provider is stored as is and only shows up as a
    // NullPointerException when get() first calls it.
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
  public StartLocatingUseCase get() {
    // subscribeScheduler and observeScheduler have the same type, Scheduler, so swapping them here would still
    // compile.
    return MembersInjectors.injectMembers(
            presenterProvider,
            new StartLocatingUseCase(
                subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
  }

  /**
   * Only calls the constructor; it adds no checks of its own.
   */
  public static Factory<StartLocatingUseCase> create(
          MembersInjector<StartLocatingUseCase> presenterProvider,
          Provider<Scheduler> subscribeScheduler,
          Provider<Scheduler> observeScheduler,
          Provider<LocationRepository> dataSourceProvider) {
    return new StartLocatingUseCaseFactory(
            presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
  }
}
