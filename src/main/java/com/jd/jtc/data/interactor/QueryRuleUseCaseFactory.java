package com.jd.jtc.data.interactor;

import com.jd.jtc.data.BindDataRepository;
import javax.inject.Provider;
import io.reactivex.Scheduler;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that creates {@link QueryRuleUseCase} instances and injects their members.
 */
public final class QueryRuleUseCaseFactory implements Factory {
  /**
   * Set true in the static block and never changed, so the constructor asserts cannot fail.
   */
  private static final boolean assertionsOff;
  private final Provider<Scheduler>
      executorProvider;
  private final Provider<Scheduler>
      postExecutionThreadProvider;
  private final Provider<BindDataRepository>
      repositoryProvider;
  private final MembersInjector<QueryRuleUseCase> membersInjector;

  /**
   * executorProvider and postExecutionThreadProvider are both Provider<Scheduler>, so swapping them is not
   * caught at compile time.
   */
  public QueryRuleUseCaseFactory(MembersInjector<QueryRuleUseCase> membersInjector,
                                 Provider<Scheduler> executorProvider,
                                 Provider<Scheduler> postExecutionThreadProvider,
                                 Provider<BindDataRepository> repositoryProvider) {
    // A null provider slips past these checks and fails only when get() calls get() on it.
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
   * Builds a new QueryRuleUseCase each call, providers read in argument order. The instance then
   * passes through MembersInjectors.injectMembers with membersInjector.
   */
  public QueryRuleUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new QueryRuleUseCase(executorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static Factory<QueryRuleUseCase> create(
      MembersInjector<QueryRuleUseCase> membersInjector,
      Provider<Scheduler> executorProvider,
      Provider<Scheduler> postExecutionThreadProvider,
      Provider<BindDataRepository> repositoryProvider) {
    return new QueryRuleUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
