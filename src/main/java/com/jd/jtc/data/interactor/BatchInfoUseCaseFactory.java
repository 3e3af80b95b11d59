package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link BatchInfoUseCase} instances and injects their members.
 */
public final class BatchInfoUseCaseFactory implements dagger.a.c_2 {
  /**
   * Set true in the static block and never changed, so these asserts always hold.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<JtcDataRepository>
      repositoryProvider;
  private final dagger.a_2<BatchInfoUseCase> membersInjector;

  /**
   * The two a_2<a.a.q> providers can be swapped without a compile error.
   */
  public BatchInfoUseCaseFactory(dagger.a_2<BatchInfoUseCase> membersInjector,
                                 a_2<a.a.q> executorProvider,
                                 a_2<a.a.q> postExecutionThreadProvider,
                                 a_2<JtcDataRepository> repositoryProvider) {
    // A null provider passes these checks and only fails once get() calls b() on it.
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
   * Each call yields a new BatchInfoUseCase, so its page starts at 1 again. Providers are asked in
   * argument order, and dagger.a.f_2.a is applied with membersInjector.
   */
  public BatchInfoUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new BatchInfoUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<BatchInfoUseCase> create(
      dagger.a_2<BatchInfoUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<JtcDataRepository> repositoryProvider) {
    return new BatchInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
