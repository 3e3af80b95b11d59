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
  private final Provider<Scheduler> subscribeScheduler;
  private final Provider<Scheduler> observeScheduler;

  static {
    // Always true, so the constructor's null checks never throw. A null provider fails later, with
    // a NullPointerException, inside get().
    $assertionsOff = true;
  }

  public CreateDirectoryUseCaseFactory(
      MembersInjector<CreateDirectoryUseCase> presenterProvider,
      Provider<Scheduler> subscribeScheduler,
      Provider<Scheduler> observeScheduler) {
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
  }

  @Override
  public CreateDirectoryUseCase get() {
    // Both providers are Scheduler, so the compiler would not catch a swap of subscribeScheduler and
    // observeScheduler.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new CreateDirectoryUseCase(subscribeScheduler.get(), observeScheduler.get()));
  }

  public static Factory<CreateDirectoryUseCase> create(
      MembersInjector<CreateDirectoryUseCase> presenterProvider,
      Provider<Scheduler> subscribeScheduler,
      Provider<Scheduler> observeScheduler) {
    return new CreateDirectoryUseCaseFactory(presenterProvider, subscribeScheduler, observeScheduler);
  }
}
