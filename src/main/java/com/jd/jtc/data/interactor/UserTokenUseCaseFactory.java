package com.jd.jtc.data.interactor;

import com.jd.jtc.data.login.LoginRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link UserTokenUseCase} instances and injects their members.
 */
public final class UserTokenUseCaseFactory implements dagger.a.c_2 {
  /**
   * Fixed to true by the static block, so every assert below is satisfied.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<LoginRepository>
      repositoryProvider;
  private final dagger.a_2<UserTokenUseCase> membersInjector;

  /**
   * The two q providers share a type, so an accidental swap of executor and post-execution thread
   * compiles.
   */
  public UserTokenUseCaseFactory(dagger.a_2<UserTokenUseCase> membersInjector,
                                 a_2<a.a.q> executorProvider,
                                 a_2<a.a.q> postExecutionThreadProvider,
                                 a_2<LoginRepository> repositoryProvider) {
    // Null providers are accepted here; a null is noticed only when get() calls b() on it.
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
   * goes through dagger.a.f_2.a with membersInjector.
   */
  public UserTokenUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new UserTokenUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<UserTokenUseCase> create(
      dagger.a_2<UserTokenUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<LoginRepository> repositoryProvider) {
    return new UserTokenUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
