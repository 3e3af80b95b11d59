package com.jd.jtc.data.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new CreateDirectoryPresenter on each get() and runs member injection on it before
 * returning it.
 */
public final class CreateDirectoryPresenterFactory implements Factory<CreateDirectoryPresenter> {
  private static final boolean $assertionsOff;
  private final MembersInjector<CreateDirectoryPresenter> presenterProvider;
  private final Provider<io.reactivex.Scheduler> mainScheduler;
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  static {
    // Always true, so the constructor's null checks never throw. A null provider fails later, with
    // a NullPointerException, inside get().
    $assertionsOff = true;
  }

  public CreateDirectoryPresenterFactory(
      MembersInjector<CreateDirectoryPresenter> presenterProvider,
      Provider<io.reactivex.Scheduler> mainScheduler,
      Provider<io.reactivex.Scheduler> ioScheduler) {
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
  public CreateDirectoryPresenter get() {
    // Both providers are io.reactivex.Scheduler, so the compiler would not catch a swap of mainScheduler and
    // ioScheduler.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new CreateDirectoryPresenter(mainScheduler.get(), ioScheduler.get()));
  }

  public static Factory<CreateDirectoryPresenter> create(
      MembersInjector<CreateDirectoryPresenter> presenterProvider,
      Provider<io.reactivex.Scheduler> mainScheduler,
      Provider<io.reactivex.Scheduler> ioScheduler) {
    return new CreateDirectoryPresenterFactory(presenterProvider, mainScheduler, ioScheduler);
  }
}
