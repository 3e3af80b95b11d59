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
  private static final boolean $assertionsOff;
  private final MembersInjector<StartLocatingUseCase> presenterProvider;
  private final Provider<Scheduler> mainScheduler;
  private final Provider<Scheduler> ioScheduler;
  private final Provider<LocationRepository> dataSourceProvider;

  static {
    // Always true, so none of the constructor's null checks ever throw.
    $assertionsOff = true;
  }

  public StartLocatingUseCaseFactory(
          MembersInjector<StartLocatingUseCase> presenterProvider,
          Provider<Scheduler> mainScheduler,
          Provider<Scheduler> ioScheduler,
          Provider<LocationRepository> dataSourceProvider) {
    // This never fires. A null provider is stored as is and only shows up as a
    // NullPointerException when get() first calls it.
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!$assertionsOff && mainScheduler == null) {
      throw new AssertionError();
    }
    this.mainScheduler = mainScheduler;
    if (!$assertionsOff && ioScheduler == null) {
      throw new AssertionError();
    }
    this.ioScheduler = ioScheduler;
    if (!$assertionsOff && dataSourceProvider == null) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StartLocatingUseCase get() {
    // mainScheduler and ioScheduler have the same type, Scheduler, so swapping them here would still
    // compile.
    return MembersInjectors.injectMembers(
            presenterProvider,
            new StartLocatingUseCase(
                mainScheduler.get(), ioScheduler.get(), dataSourceProvider.get()));
  }

  public static Factory<StartLocatingUseCase> create(
          MembersInjector<StartLocatingUseCase> presenterProvider,
          Provider<Scheduler> mainScheduler,
          Provider<Scheduler> ioScheduler,
          Provider<LocationRepository> dataSourceProvider) {
    return new StartLocatingUseCaseFactory(
            presenterProvider, mainScheduler, ioScheduler, dataSourceProvider);
  }
}
