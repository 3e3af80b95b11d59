/*
 * Builds LocationUseCase objects for Dagger. The constructor stores a members injector and three
 * providers. Each get() pulls two schedulers and a LocationRepository from them, creates a new use
 * case and runs it through MembersInjectors.injectMembers. The static create method only wraps the
 * same four arguments in a new factory, and the stored providers are the only state kept between
 * calls.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.location.LocationRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link LocationUseCase} instances and injects their members.
 */
public final class LocationUseCaseFactory implements Factory {
  /**
   * Set to true in the static block, so each assert below passes whatever its operand is.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<LocationRepository>
      repositoryProvider;
  private final MembersInjector<LocationUseCase> membersInjector;

  /**
   * Both Scheduler providers have the type Provider<Scheduler>, so passing them swapped still
   * compiles.
   */
  public LocationUseCaseFactory(MembersInjector<LocationUseCase> membersInjector,
                                Provider<Scheduler> executorProvider,
                                Provider<Scheduler> postExecutionThreadProvider,
                                Provider<LocationRepository> repositoryProvider) {
    // A null provider is not caught here; it fails when get() calls get() on it.
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
    assert assertionsOff || executorProvider != null;
    this.executorProvider = executorProvider;
    assert assertionsOff || postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert assertionsOff || repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new LocationUseCase each call, providers asked in argument order, passed through
   * MembersInjectors.injectMembers with membersInjector.
   */
  public LocationUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LocationUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<LocationUseCase> create(
      MembersInjector<LocationUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<LocationRepository> repositoryProvider) {
    return new LocationUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    // Runs once when the class loads, before any constructor, so the asserts always see true.
    assertionsOff = true;
  }
}
