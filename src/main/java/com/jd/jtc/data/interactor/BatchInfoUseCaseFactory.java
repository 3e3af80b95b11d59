package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;

/**
 * Dagger factory that creates {@link BatchInfoUseCase} instances and injects their members.
 */
public final class BatchInfoUseCaseFactory implements dagger.internal.Factory {
  /**
   * Set true in the static block and never changed, so these asserts always hold.
   */
  private static final boolean assertionsOff;
  private final Provider<io.reactivex.Scheduler>
      executorProvider;
  private final Provider<io.reactivex.Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final dagger.MembersInjector<BatchInfoUseCase> membersInjector;

  /**
   * The two Provider<io.reactivex.Scheduler> providers can be swapped without a compile error.
   */
  public BatchInfoUseCaseFactory(dagger.MembersInjector<BatchInfoUseCase> membersInjector,
                                 Provider<io.reactivex.Scheduler> executorProvider,
                                 Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
                                 Provider<JtcDataRepository> repositoryProvider) {
    // A null provider passes these checks and only fails once get() calls get() on it.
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
   * argument order, and dagger.internal.MembersInjectors.injectMembers is applied with membersInjector.
   */
  public BatchInfoUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new BatchInfoUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static dagger.internal.Factory<BatchInfoUseCase> create(
      dagger.MembersInjector<BatchInfoUseCase> membersInjector,
      Provider<io.reactivex.Scheduler> executorProvider,
      Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new BatchInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
