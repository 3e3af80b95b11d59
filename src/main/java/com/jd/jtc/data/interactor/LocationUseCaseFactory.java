package com.jd.jtc.data.interactor;

import com.jd.jtc.data.location.LocationRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link LocationUseCase} instances and injects their members.
 */
public final class LocationUseCaseFactory implements dagger.a.c_2 {
  /**
   * The static block makes this true, so the constructor asserts never fire.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<LocationRepository>
      repositoryProvider;
  private final dagger.a_2<LocationUseCase> membersInjector;

  /**
   * executorProvider and postExecutionThreadProvider share a type, so swapping them compiles
   * silently.
   */
  public LocationUseCaseFactory(dagger.a_2<LocationUseCase> membersInjector,
                                a_2<a.a.q> executorProvider,
                                a_2<a.a.q> postExecutionThreadProvider,
                                a_2<LocationRepository> repositoryProvider) {
    // A null provider is not caught here; it fails when get() calls b() on it.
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
   * dagger.a.f_2.a with membersInjector.
   */
  public LocationUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new LocationUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<LocationUseCase> create(
      dagger.a_2<LocationUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<LocationRepository> repositoryProvider) {
    return new LocationUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
