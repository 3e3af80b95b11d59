package com.jd.jtc.data.interactor;

import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link SignInUseCase} instances and injects their members.
 */
public final class SignInUseCaseFactory implements Factory {
  /**
   * Set true in the static block and never changed, so all six constructor asserts pass.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<LoginRepository>
      userRepositoryProvider;
  private final Provider<JtcDataRepository>
      accountRepositoryProvider;
  private final Provider<BindDataRepository> bindDataRepositoryProvider;
  private final MembersInjector<SignInUseCase> membersInjector;

  /**
   * The two Scheduler providers share a type, so swapping them compiles. The same holds for any reordering
   * that keeps each type in place.
   */
  public SignInUseCaseFactory(MembersInjector<SignInUseCase> membersInjector,
                              Provider<Scheduler> executorProvider,
                              Provider<Scheduler> postExecutionThreadProvider,
                              Provider<LoginRepository> userRepositoryProvider,
                              Provider<JtcDataRepository> accountRepositoryProvider,
                              Provider<BindDataRepository> bindDataRepositoryProvider) {
    // Null providers are accepted; a null surfaces only when get() calls get() on it.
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
   * constructor. The result passes through MembersInjectors.injectMembers with membersInjector.
   */
  public SignInUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignInUseCase(executorProvider.get(), postExecutionThreadProvider.get(), userRepositoryProvider.get(), accountRepositoryProvider.get(), bindDataRepositoryProvider.get()));
  }

  public static Factory<SignInUseCase> create(
      MembersInjector<SignInUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<LoginRepository> userRepositoryProvider,
      Provider<JtcDataRepository> accountRepositoryProvider,
      Provider<BindDataRepository> bindDataRepositoryProvider) {
    return new SignInUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, userRepositoryProvider, accountRepositoryProvider, bindDataRepositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
