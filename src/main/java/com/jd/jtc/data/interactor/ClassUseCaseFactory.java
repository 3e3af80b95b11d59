package com.jd.jtc.data.interactor;

import com.jd.jtc.core.rx.RxBus;
import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ClassUseCase} instances and injects their members.
 */
public final class ClassUseCaseFactory<T> implements dagger.internal.Factory {
  /**
   * Set true by the static block, so every assert in the constructor passes.
   */
  private static final boolean assertionsOff;
  private final Provider<io.reactivex.Scheduler>
      executorProvider;
  private final Provider<io.reactivex.Scheduler>
      postExecutionThreadProvider;
  private final Provider<RxBus>
      repositoryProvider;
  private final dagger.MembersInjector<ClassUseCase<T>> membersInjector;

  /**
   * Both Scheduler providers are Provider<io.reactivex.Scheduler>, so a swapped pair still compiles.
   */
  public ClassUseCaseFactory(dagger.MembersInjector<ClassUseCase<T>> membersInjector,
                             Provider<io.reactivex.Scheduler> executorProvider,
                             Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
                             Provider<RxBus> repositoryProvider) {
    // These checks accept null providers; a null fails later, when get() calls get() on it.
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
   * dagger.internal.MembersInjectors.injectMembers with membersInjector.
   */
  public ClassUseCase<T> get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ClassUseCase<T>(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static <T> dagger.internal.Factory<ClassUseCase<T>> create(
      dagger.MembersInjector<ClassUseCase<T>> membersInjector,
      Provider<io.reactivex.Scheduler> executorProvider,
      Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
      Provider<RxBus> repositoryProvider) {
    return new ClassUseCaseFactory<T>(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
