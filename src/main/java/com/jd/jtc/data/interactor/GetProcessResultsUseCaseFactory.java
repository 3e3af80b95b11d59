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
  private final MembersInjector<GetProcessResultsUseCase> presenterProvider;
  private final Provider<Scheduler> mainScheduler;
  private final Provider<Scheduler> ioScheduler;
  private final Provider<JtcDataRepository> dataSourceProvider;

  static {
    // Always true, so the constructor's null checks are dead and never throw.
    $assertionsOff = true;
  }

  public GetProcessResultsUseCaseFactory(
      MembersInjector<GetProcessResultsUseCase> presenterProvider,
      Provider<Scheduler> mainScheduler,
      Provider<Scheduler> ioScheduler,
      Provider<JtcDataRepository> dataSourceProvider) {
    // A null provider is stored silently and causes a NullPointerException only when get() is
    // called.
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
  public GetProcessResultsUseCase get() {
    // mainScheduler and ioScheduler are both Scheduler, so their order here is not checked by the
    // compiler.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new GetProcessResultsUseCase(
            mainScheduler.get(), ioScheduler.get(), dataSourceProvider.get()));
  }

  public static Factory<GetProcessResultsUseCase> create(
      MembersInjector<GetProcessResultsUseCase> presenterProvider,
      Provider<Scheduler> mainScheduler,
      Provider<Scheduler> ioScheduler,
      Provider<JtcDataRepository> dataSourceProvider) {
    return new GetProcessResultsUseCaseFactory(
        presenterProvider, mainScheduler, ioScheduler, dataSourceProvider);
  }
}
