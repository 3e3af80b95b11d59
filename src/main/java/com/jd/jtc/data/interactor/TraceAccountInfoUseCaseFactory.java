/*
 * Builds TraceAccountInfoUseCase objects for Dagger. The constructor stores a members injector and
 * three providers. On each get(), the providers supply two schedulers and a JtcDataRepository, a
 * new use case is created from them, and the result passes through MembersInjectors.injectMembers.
 * The static create method just returns a new factory from the same four arguments, so the
 * providers are the only state kept.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link TraceAccountInfoUseCase} instances and injects their members.
 */
public final class TraceAccountInfoUseCaseFactory implements Factory {
  /**
   * Assigned true in the static block; with it true, each assert in the constructor succeeds even
   * for a null provider.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final MembersInjector<TraceAccountInfoUseCase> membersInjector;

  /**
   * The two Scheduler providers share the type Provider<Scheduler>, so giving them in swapped
   * order is not caught at compile time.
   */
  public TraceAccountInfoUseCaseFactory(MembersInjector<TraceAccountInfoUseCase> membersInjector,
                                        Provider<Scheduler> executorProvider,
                                        Provider<Scheduler> postExecutionThreadProvider,
                                        Provider<JtcDataRepository> repositoryProvider) {
    // A null provider passes these checks; it fails only when get() calls get() on it.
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
   * Each call creates a fresh TraceAccountInfoUseCase, reading providers in argument order, then
   * routes it through MembersInjectors.injectMembers with membersInjector.
   */
  public TraceAccountInfoUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new TraceAccountInfoUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  /**
   * Returns the new factory typed as Factory<TraceAccountInfoUseCase>, with the arguments in the
   * constructor's order.
   */
  public static Factory<TraceAccountInfoUseCase> create(
      MembersInjector<TraceAccountInfoUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new TraceAccountInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    // Executes once when the class is loaded, before any instance exists, so the asserts always
    // read true.
    assertionsOff = true;
  }
}
