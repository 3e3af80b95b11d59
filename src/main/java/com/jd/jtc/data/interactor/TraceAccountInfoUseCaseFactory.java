package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link TraceAccountInfoUseCase} instances and injects their members.
 */
public final class TraceAccountInfoUseCaseFactory implements dagger.a.c_2 {
  /**
   * Assigned true in the static block and never changed, so the constructor asserts always pass.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<JtcDataRepository>
      repositoryProvider;
  private final dagger.a_2<TraceAccountInfoUseCase> membersInjector;

  /**
   * executorProvider and postExecutionThreadProvider have the same type, so swapping them compiles
   * without error.
   */
  public TraceAccountInfoUseCaseFactory(dagger.a_2<TraceAccountInfoUseCase> membersInjector,
                                        a_2<a.a.q> executorProvider,
                                        a_2<a.a.q> postExecutionThreadProvider,
                                        a_2<JtcDataRepository> repositoryProvider) {
    // A null provider passes these checks; it fails only when get() calls b() on it.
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
   * routes it through dagger.a.f_2.a with membersInjector.
   */
  public TraceAccountInfoUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new TraceAccountInfoUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<TraceAccountInfoUseCase> create(
      dagger.a_2<TraceAccountInfoUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<JtcDataRepository> repositoryProvider) {
    return new TraceAccountInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
