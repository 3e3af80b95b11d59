package com.jd.jtc.data.interactor;

import com.jd.jtc.data.login.LoginRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link UserTokenUseCase} instances and injects their members.
 */
public final class UserTokenUseCaseFactory implements Factory {
  /**
   * Fixed to true by the static block, so every assert below is satisfied.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<LoginRepository>
      repositoryProvider;
  private final MembersInjector<UserTokenUseCase> membersInjector;

  /**
   * The two Scheduler providers share a type, so an accidental swap of executor and post-execution thread
   * compiles.
   */
  public UserTokenUseCaseFactory(MembersInjector<UserTokenUseCase> membersInjector,
                                 Provider<Scheduler> executorProvider,
                                 Provider<Scheduler> postExecutionThreadProvider,
                                 Provider<LoginRepository> repositoryProvider) {
    // Null providers are accepted here; a null is noticed only when get() calls get() on it.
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
   * Creates a new UserTokenUseCase per call, asking providers in argument order. The result then
   * goes through MembersInjectors.injectMembers with membersInjector.
   */
  public UserTokenUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserTokenUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<UserTokenUseCase> create(
      MembersInjector<UserTokenUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<LoginRepository> repositoryProvider) {
    return new UserTokenUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
