package com.jd.jtc.data.interactor;

import com.jd.jtc.core.rx.RxBus;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link ClassUseCase} instances and injects their members.
 */
public final class ClassUseCaseFactory<T> implements dagger.a.c_2 {
  /**
   * Set true by the static block, so every assert in the constructor passes.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<RxBus>
      repositoryProvider;
  private final dagger.a_2<ClassUseCase<T>> membersInjector;

  /**
   * Both q providers are a_2<a.a.q>, so a swapped pair still compiles.
   */
  public ClassUseCaseFactory(dagger.a_2<ClassUseCase<T>> membersInjector,
                             a_2<a.a.q> executorProvider,
                             a_2<a.a.q> postExecutionThreadProvider,
                             a_2<RxBus> repositoryProvider) {
    // These checks accept null providers; a null fails later, when get() calls b() on it.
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
   * Creates a new ClassUseCase<T> per call, asking providers in argument order, then applies
   * dagger.a.f_2.a with membersInjector.
   */
  public ClassUseCase<T> get() {
    return dagger.a.f_2.a(
        membersInjector,
        new ClassUseCase<T>(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static <T> dagger.a.c_2<ClassUseCase<T>> create(
      dagger.a_2<ClassUseCase<T>> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<RxBus> repositoryProvider) {
    return new ClassUseCaseFactory<T>(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
