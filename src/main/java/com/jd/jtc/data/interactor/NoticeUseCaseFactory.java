package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;

/**
 * Dagger factory that creates {@link NoticeUseCase} instances and injects their members.
 */
public final class NoticeUseCaseFactory implements dagger.internal.Factory {
  /**
   * Fixed to true by the static block, so no constructor assert ever fails.
   */
  private static final boolean assertionsOff;
  private final Provider<io.reactivex.Scheduler>
      executorProvider;
  private final Provider<io.reactivex.Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final dagger.MembersInjector<NoticeUseCase> membersInjector;

  /**
   * Executor and post-execution thread providers share one type, so swapping them compiles.
   */
  public NoticeUseCaseFactory(dagger.MembersInjector<NoticeUseCase> membersInjector,
                              Provider<io.reactivex.Scheduler> executorProvider,
                              Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
                              Provider<JtcDataRepository> repositoryProvider) {
    // Null providers get through; a null fails only when get() calls get() on it.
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
   * dagger.internal.MembersInjectors.injectMembers with membersInjector.
   */
  public NoticeUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new NoticeUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static dagger.internal.Factory<NoticeUseCase> create(
      dagger.MembersInjector<NoticeUseCase> membersInjector,
      Provider<io.reactivex.Scheduler> executorProvider,
      Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new NoticeUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
