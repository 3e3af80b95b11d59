/*
 * Produces ReportProcessPresenter instances. get() pulls one value from each use-case provider,
 * constructs the presenter with them, then applies the members injector before returning it.
 * Nothing is cached, so each call gives a new presenter and a new read from both providers.
 */
package com.jd.jtc.app.report;

import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.GetProcessResultsUseCase;
import com.jd.jtc.data.model.ProcessResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ReportProcessPresenter on every get(). resultEventsProvider supplies
 * ClassUseCase<ProcessResult> and queryApiProvider a GetProcessResultsUseCase, in that constructor
 * order.
 */
public final class ReportProcessPresenterFactory implements Factory<ReportProcessPresenter> {
  private final MembersInjector<ReportProcessPresenter> membersInjector;
  private final Provider<ClassUseCase<ProcessResult>> resultEventsProvider;
  private final Provider<GetProcessResultsUseCase> queryApiProvider;

  public ReportProcessPresenterFactory(MembersInjector<ReportProcessPresenter> membersInjector,
      Provider<ClassUseCase<ProcessResult>> resultEventsProvider,
      Provider<GetProcessResultsUseCase> queryApiProvider) {
    // These asserts have an effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resultEventsProvider != null;
    this.resultEventsProvider = resultEventsProvider;
    assert queryApiProvider != null;
    this.queryApiProvider = queryApiProvider;
  }

  public static Factory<ReportProcessPresenter> create(MembersInjector<ReportProcessPresenter> membersInjector,
      Provider<ClassUseCase<ProcessResult>> resultEventsProvider,
      Provider<GetProcessResultsUseCase> queryApiProvider) {
    return new ReportProcessPresenterFactory(membersInjector, resultEventsProvider, queryApiProvider);
  }

  @Override
  public ReportProcessPresenter get() {
    // Members injection runs on the fully constructed presenter, so the fields it sets are not
    // available during construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReportProcessPresenter(resultEventsProvider.get(), queryApiProvider.get()));
  }
}
