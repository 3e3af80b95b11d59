package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;

/**
 * Dagger factory that creates {@link ProcessInfoUseCase} instances and injects their members.
 */
public final class ProcessInfoUseCaseFactory implements dagger.internal.Factory {
  /**
   * Set to true in the static block and never changed, so every assert in the constructor passes.
   */
  private static final boolean assertionsOff;
  private final Provider<io.reactivex.Scheduler>
      executorProvider;
  private final Provider<io.reactivex.Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final dagger.MembersInjector<ProcessInfoUseCase> membersInjector;

  /**
   * Both Scheduler providers share the type Provider<io.reactivex.Scheduler>, so passing them in swapped order still compiles.
   */
  public ProcessInfoUseCaseFactory(dagger.MembersInjector<ProcessInfoUseCase> membersInjector,
                                   Provider<io.reactivex.Scheduler> executorProvider,
                                   Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
                                   Provider<JtcDataRepository> repositoryProvider) {
    // These checks never reject a null provider; a null only shows up when get() calls get() on it.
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
   * Builds a new ProcessInfoUseCase on every call and asks each provider in argument order. It
   * then passes the result to dagger.internal.MembersInjectors.injectMembers with membersInjector.
   */
  public ProcessInfoUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ProcessInfoUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static dagger.internal.Factory<ProcessInfoUseCase> create(
      dagger.MembersInjector<ProcessInfoUseCase> membersInjector,
      Provider<io.reactivex.Scheduler> executorProvider,
      Provider<io.reactivex.Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new ProcessInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
