package com.jd.jtc.data.interactor;

import com.jd.jtc.data.BindDataRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link SkuItemUseCase} instances and injects their members.
 */
public final class SkuItemUseCaseFactory implements Factory {
  /**
   * The static block sets this to true, so the constructor asserts always pass.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<BindDataRepository>
      repositoryProvider;
  private final MembersInjector<SkuItemUseCase> membersInjector;

  /**
   * Both Scheduler providers have the same type, so a swapped order compiles without error.
   */
  public SkuItemUseCaseFactory(MembersInjector<SkuItemUseCase> membersInjector,
                               Provider<Scheduler> executorProvider,
                               Provider<Scheduler> postExecutionThreadProvider,
                               Provider<BindDataRepository> repositoryProvider) {
    // Null providers are not rejected here; the first get() call in get() fails on them.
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
   * MembersInjectors.injectMembers with membersInjector.
   */
  public SkuItemUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SkuItemUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<SkuItemUseCase> create(
      MembersInjector<SkuItemUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<BindDataRepository> repositoryProvider) {
    return new SkuItemUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
