package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link ProcessInfoUseCase} instances and injects their members.
 */
public final class ProcessInfoUseCaseFactory implements dagger.a.c_2 {
  /**
   * Set to true in the static block and never changed, so every assert in the constructor passes.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<JtcDataRepository>
      repositoryProvider;
  private final dagger.a_2<ProcessInfoUseCase> membersInjector;

  /**
   * Both q providers share the type a_2<a.a.q>, so passing them in swapped order still compiles.
   */
  public ProcessInfoUseCaseFactory(dagger.a_2<ProcessInfoUseCase> membersInjector,
                                   a_2<a.a.q> executorProvider,
                                   a_2<a.a.q> postExecutionThreadProvider,
                                   a_2<JtcDataRepository> repositoryProvider) {
    // These checks never reject a null provider; a null only shows up when get() calls b() on it.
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
   * Builds a new ProcessInfoUseCase on every call and asks each provider in argument order. It
   * then passes the result to dagger.a.f_2.a with membersInjector.
   */
  public ProcessInfoUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new ProcessInfoUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<ProcessInfoUseCase> create(
      dagger.a_2<ProcessInfoUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<JtcDataRepository> repositoryProvider) {
    return new ProcessInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
