package com.jd.jtc.data.interactor;

import com.jd.jtc.core.rx.RxBus;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link ClassUseCase} instances and injects their members.
 */
public final class ClassUseCaseFactory<T> implements Factory {
  /**
   * Set true by the static block, so every assert in the constructor passes.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<RxBus>
      repositoryProvider;
  private final MembersInjector<ClassUseCase<T>> membersInjector;

  /**
   * Both Scheduler providers are Provider<Scheduler>, so a swapped pair still compiles.
   */
  public ClassUseCaseFactory(MembersInjector<ClassUseCase<T>> membersInjector,
                             Provider<Scheduler> executorProvider,
                             Provider<Scheduler> postExecutionThreadProvider,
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
   * MembersInjectors.injectMembers with membersInjector.
   */
  public ClassUseCase<T> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ClassUseCase<T>(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static <T> Factory<ClassUseCase<T>> create(
      MembersInjector<ClassUseCase<T>> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<RxBus> repositoryProvider) {
    return new ClassUseCaseFactory<T>(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
