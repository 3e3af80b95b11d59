package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link NoticeUseCase} instances and injects their members.
 */
public final class NoticeUseCaseFactory implements dagger.a.c_2 {
  /**
   * Fixed to true by the static block, so no constructor assert ever fails.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<JtcDataRepository>
      repositoryProvider;
  private final dagger.a_2<NoticeUseCase> membersInjector;

  /**
   * Executor and post-execution thread providers share one type, so swapping them compiles.
   */
  public NoticeUseCaseFactory(dagger.a_2<NoticeUseCase> membersInjector,
                              a_2<a.a.q> executorProvider,
                              a_2<a.a.q> postExecutionThreadProvider,
                              a_2<JtcDataRepository> repositoryProvider) {
    // Null providers get through; a null fails only when get() calls b() on it.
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
   * Builds a fresh NoticeUseCase on each call, providers asked in argument order, then applies
   * dagger.a.f_2.a with membersInjector.
   */
  public NoticeUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new NoticeUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<NoticeUseCase> create(
      dagger.a_2<NoticeUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<JtcDataRepository> repositoryProvider) {
    return new NoticeUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
