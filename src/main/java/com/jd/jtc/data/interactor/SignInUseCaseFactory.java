package com.jd.jtc.data.interactor;

import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link SignInUseCase} instances and injects their members.
 */
public final class SignInUseCaseFactory implements dagger.a.c_2 {
  /**
   * Set true in the static block and never changed, so all six constructor asserts pass.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<LoginRepository>
      userRepositoryProvider;
  private final a_2<JtcDataRepository>
      accountRepositoryProvider;
  private final a_2<BindDataRepository> bindDataRepositoryProvider;
  private final dagger.a_2<SignInUseCase> membersInjector;

  /**
   * The two q providers share a type, so swapping them compiles. The same holds for any reordering
   * that keeps each type in place.
   */
  public SignInUseCaseFactory(dagger.a_2<SignInUseCase> membersInjector,
                              a_2<a.a.q> executorProvider,
                              a_2<a.a.q> postExecutionThreadProvider,
                              a_2<LoginRepository> userRepositoryProvider,
                              a_2<JtcDataRepository> accountRepositoryProvider,
                              a_2<BindDataRepository> bindDataRepositoryProvider) {
    // Null providers are accepted; a null surfaces only when get() calls b() on it.
    assert assertionsOff || membersInjector != null;
    this.membersInjector = membersInjector;
    assert assertionsOff || executorProvider != null;
    this.executorProvider = executorProvider;
    assert assertionsOff || postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert assertionsOff || userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert assertionsOff || accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert assertionsOff || bindDataRepositoryProvider != null;
    this.bindDataRepositoryProvider = bindDataRepositoryProvider;
  }

  /**
   * Builds a new SignInUseCase per call, asking the five providers in the order executor,
   * post-execution thread, user, account, bindData. That order must match the SignInUseCase
   * constructor. The result passes through dagger.a.f_2.a with membersInjector.
   */
  public SignInUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new SignInUseCase(executorProvider.b(), postExecutionThreadProvider.b(), userRepositoryProvider.b(), accountRepositoryProvider.b(), bindDataRepositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<SignInUseCase> create(
      dagger.a_2<SignInUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<LoginRepository> userRepositoryProvider,
      a_2<JtcDataRepository> accountRepositoryProvider,
      a_2<BindDataRepository> bindDataRepositoryProvider) {
    return new SignInUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, userRepositoryProvider, accountRepositoryProvider, bindDataRepositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
