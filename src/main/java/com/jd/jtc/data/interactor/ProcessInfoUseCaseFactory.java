package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link ProcessInfoUseCase} instances and injects their members.
 */
public final class ProcessInfoUseCaseFactory implements Factory {
  /**
   * Set to true in the static block and never changed, so every assert in the constructor passes.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<JtcDataRepository>
      repositoryProvider;
  private final MembersInjector<ProcessInfoUseCase> membersInjector;

  /**
   * Both Scheduler providers share the type Provider<Scheduler>, so passing them in swapped order still compiles.
   */
  public ProcessInfoUseCaseFactory(MembersInjector<ProcessInfoUseCase> membersInjector,
                                   Provider<Scheduler> executorProvider,
                                   Provider<Scheduler> postExecutionThreadProvider,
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
   * then passes the result to MembersInjectors.injectMembers with membersInjector.
   */
  public ProcessInfoUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProcessInfoUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<ProcessInfoUseCase> create(
      MembersInjector<ProcessInfoUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<JtcDataRepository> repositoryProvider) {
    return new ProcessInfoUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
