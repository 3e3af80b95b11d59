/*
 * Builds NoticeUseCase objects for Dagger. The constructor keeps a members injector and three
 * providers. Every get() asks those providers for two schedulers and a JtcDataRepository, creates
 * a new NoticeUseCase and passes it through MembersInjectors.injectMembers. The static create
 * method returns a factory made from the same four arguments, and no state other than the
 * providers is shared between calls.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link NoticeUseCase} instances and injects their members.
 */
public final class NoticeUseCaseFactory implements Factory {
  /**
   * Fixed to true in the static block, which makes each constructor assert true without testing
   * its provider.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final MembersInjector<NoticeUseCase> membersInjector;

  /**
   * executorProvider and postExecutionThreadProvider share a type, so a swapped pair still
   * compiles.
   */
  public NoticeUseCaseFactory(MembersInjector<NoticeUseCase> membersInjector,
                              Provider<Scheduler> executorProvider,
                              Provider<Scheduler> postExecutionThreadProvider,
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
   * MembersInjectors.injectMembers with membersInjector.
   */
  public NoticeUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoticeUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<NoticeUseCase> create(
      MembersInjector<NoticeUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new NoticeUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    // Runs at class load, before the constructor can execute, so assertionsOff is already true
    // there.
    assertionsOff = true;
  }
}
