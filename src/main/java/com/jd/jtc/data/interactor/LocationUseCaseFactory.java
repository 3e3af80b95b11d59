package com.jd.jtc.data.interactor;

import com.jd.jtc.data.location.LocationRepository;
import javax.inject.Provider;

/**
 * Dagger factory that creates {@link LocationUseCase} instances and injects their members.
 */
public final class LocationUseCaseFactory implements dagger.internal.Factory {
  /**
   * The static block makes this true, so the constructor asserts never fire.
   */
  private static final boolean assertionsOff;
  private final Provider<io.reactivex.Scheduler>
      executorProvider;
  private final Provider<io.reactivex.Scheduler>
      postExecutionThreadProvider;
  private final Provider<LocationRepository>
      repositoryProvider;
  private final dagger.MembersInjector<LocationUseCase> membersInjector;

  /**
   * executorProvider and postExecutionThreadProvider share a type, so swapping them compiles
   * silently.
   */
  public LocationUseCaseFactory(dagger.MembersInjector<LocationUseCase> membersInjector,
                                Provider<io.reactivex.Scheduler> executorProvider,
                                Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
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
   * dagger.internal.MembersInjectors.injectMembers with membersInjector.
   */
  public LocationUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new LocationUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static dagger.internal.Factory<LocationUseCase> create(
      dagger.MembersInjector<LocationUseCase> membersInjector,
      Provider<io.reactivex.Scheduler> executorProvider,
      Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
      Provider<LocationRepository> repositoryProvider) {
    return new LocationUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
