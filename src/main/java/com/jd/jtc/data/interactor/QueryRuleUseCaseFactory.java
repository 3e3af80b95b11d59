package com.jd.jtc.data.interactor;

import com.jd.jtc.data.BindDataRepository;
import javax.a.a_2;

/**
 * Dagger factory that creates {@link QueryRuleUseCase} instances and injects their members.
 */
public final class QueryRuleUseCaseFactory implements dagger.a.c_2 {
  /**
   * Set true in the static block and never changed, so the constructor asserts cannot fail.
   */
  private static final boolean assertionsOff;
  private final a_2<a.a.q>
      executorProvider;
  private final a_2<a.a.q>
      postExecutionThreadProvider;
  private final a_2<BindDataRepository>
      repositoryProvider;
  private final dagger.a_2<QueryRuleUseCase> membersInjector;

  /**
   * executorProvider and postExecutionThreadProvider are both a_2<a.a.q>, so swapping them is not
   * caught at compile time.
   */
  public QueryRuleUseCaseFactory(dagger.a_2<QueryRuleUseCase> membersInjector,
                                 a_2<a.a.q> executorProvider,
                                 a_2<a.a.q> postExecutionThreadProvider,
                                 a_2<BindDataRepository> repositoryProvider) {
    // A null provider slips past these checks and fails only when get() calls b() on it.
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
   * passes through dagger.a.f_2.a with membersInjector.
   */
  public QueryRuleUseCase get() {
    return dagger.a.f_2.a(
        membersInjector,
        new QueryRuleUseCase(executorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  @Override
  public Object b() {
    return get();
  }

  public static dagger.a.c_2<QueryRuleUseCase> create(
      dagger.a_2<QueryRuleUseCase> membersInjector,
      a_2<a.a.q> executorProvider,
      a_2<a.a.q> postExecutionThreadProvider,
      a_2<BindDataRepository> repositoryProvider) {
    return new QueryRuleUseCaseFactory(membersInjector, executorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  static {
    assertionsOff = true;
  }
}
