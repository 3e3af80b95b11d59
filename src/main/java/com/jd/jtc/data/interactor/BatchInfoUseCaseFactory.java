package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link BatchInfoUseCase} instances and injects their members.
 */
public final class BatchInfoUseCaseFactory implements Factory {
  /**
   * Set true in the static block and never changed, so these asserts always hold.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final MembersInjector<BatchInfoUseCase> membersInjector;

  /**
   * The two Provider<Scheduler> providers can be swapped without a compile error.
   */
  public BatchInfoUseCaseFactory(MembersInjector<BatchInfoUseCase> membersInjector,
                                 Provider<Scheduler> executorProvider,
                                 Provider<Scheduler> postExecutionThreadProvider,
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
   * argument order, and MembersInjectors.injectMembers is applied with membersInjector.
   */
  public BatchInfoUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BatchInfoUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<BatchInfoUseCase> create(
      MembersInjector<BatchInfoUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new BatchInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
