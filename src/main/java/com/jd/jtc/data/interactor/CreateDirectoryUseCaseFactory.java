package com.jd.jtc.data.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Creates a new CreateDirectoryUseCase on each get() and runs member injection on it before
 * returning it.
 */
public final class CreateDirectoryUseCaseFactory implements Factory<CreateDirectoryUseCase> {
  private static final boolean $assertionsOff;
  private final MembersInjector<CreateDirectoryUseCase> presenterProvider;
  private final Provider<Scheduler> mainScheduler;
  private final Provider<Scheduler> ioScheduler;

  static {
    // Always true, so the constructor's null checks never throw. A null provider fails later, with
    // a NullPointerException, inside get().
    $assertionsOff = true;
  }

  public CreateDirectoryUseCaseFactory(
      MembersInjector<CreateDirectoryUseCase> presenterProvider,
      Provider<Scheduler> mainScheduler,
      Provider<Scheduler> ioScheduler) {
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
  }

  @Override
  public CreateDirectoryUseCase get() {
    // Both providers are Scheduler, so the compiler would not catch a swap of mainScheduler and
    // ioScheduler.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new CreateDirectoryUseCase(mainScheduler.get(), ioScheduler.get()));
  }

  public static Factory<CreateDirectoryUseCase> create(
      MembersInjector<CreateDirectoryUseCase> presenterProvider,
      Provider<Scheduler> mainScheduler,
      Provider<Scheduler> ioScheduler) {
    return new CreateDirectoryUseCaseFactory(presenterProvider, mainScheduler, ioScheduler);
  }
}
