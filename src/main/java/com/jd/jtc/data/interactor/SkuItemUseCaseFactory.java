package com.jd.jtc.data.interactor;

import com.jd.jtc.data.BindDataRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link SkuItemUseCase} instances and injects their members.
 */
public final class SkuItemUseCaseFactory implements dagger.a.c_2 {
  /**
   * The static block sets this to true, so the constructor asserts always pass.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<BindDataRepository>
      repositoryProvider;
  private final dagger.a_2<SkuItemUseCase> membersInjector;

  /**
   * Both q providers have the same type, so a swapped order compiles without error.
   */
  public SkuItemUseCaseFactory(dagger.a_2<SkuItemUseCase> membersInjector,
                               a_2<a.a.q> executorProvider,
                               a_2<a.a.q> postExecutionThreadProvider,
                               a_2<BindDataRepository> repositoryProvider) {
    // Null providers are not rejected here; the first b() call in get() fails on them.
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
   * Returns a new SkuItemUseCase every call, providers asked in argument order, passed through
   * dagger.a.f_2.a with membersInjector.
   */
  public SkuItemUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new SkuItemUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<SkuItemUseCase> create(
      dagger.a_2<SkuItemUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<BindDataRepository> repositoryProvider) {
    return new SkuItemUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
