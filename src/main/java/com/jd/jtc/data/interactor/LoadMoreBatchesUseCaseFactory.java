/*
 * Dagger Factory that builds a LoadMoreBatchesUseCase on demand. get() obtains the subscribe
 * scheduler, the observe scheduler and the repository from their providers in that order and
 * passes them to the use-case constructor. It runs the stored MembersInjector on the result before
 * returning it. Each call creates a new instance, while the four references stored by the
 * constructor, or by create() through it, stay fixed.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Produces a new LoadMoreBatchesUseCase per get() and runs member injection on it before returning
 * it.
 */
public final class LoadMoreBatchesUseCaseFactory implements Factory<LoadMoreBatchesUseCase> {
  private static final boolean $assertionsOff;
  /**
   * Performs member injection on each newly constructed LoadMoreBatchesUseCase; get() returns the
   * object it injected.
   */
  private final MembersInjector<LoadMoreBatchesUseCase> presenterProvider;
  /**
   * Read in get() to fill the constructor's first Scheduler argument.
   */
  private final Provider<Scheduler> subscribeScheduler;
  /**
   * Read in get() to fill the constructor's second Scheduler argument.
   */
  private final Provider<Scheduler> observeScheduler;
  /**
   * Read in get() after the schedulers; gives the repository used by fetchBatchInfoList.
   */
  private final Provider<JtcDataRepository> dataSourceProvider;

  static {
    // Always true, so none of the constructor's null checks can throw.
    $assertionsOff = true;
  }

  public LoadMoreBatchesUseCaseFactory(
          MembersInjector<LoadMoreBatchesUseCase> presenterProvider,
          Provider<Scheduler> subscribeScheduler,
          Provider<Scheduler> observeScheduler,
          Provider<JtcDataRepository> dataSourceProvider) {
    // A null provider is stored anyway and only fails, with a NullPointerException, inside get().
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
  public LoadMoreBatchesUseCase get() {
    // subscribeScheduler and observeScheduler are both Scheduler, so a swapped order would compile without
    // error.
    return MembersInjectors.injectMembers(
            presenterProvider,
            new LoadMoreBatchesUseCase(
                subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
  }

  /**
   * Static alternative to the constructor; it forwards all four arguments unchanged.
   */
  public static Factory<LoadMoreBatchesUseCase> create(
          MembersInjector<LoadMoreBatchesUseCase> presenterProvider,
          Provider<Scheduler> subscribeScheduler,
          Provider<Scheduler> observeScheduler,
          Provider<JtcDataRepository> dataSourceProvider) {
    return new LoadMoreBatchesUseCaseFactory(
            presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
  }
}
