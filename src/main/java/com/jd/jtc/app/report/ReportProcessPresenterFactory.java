package com.jd.jtc.app.report;

import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.GetProcessResultsUseCase;
import com.jd.jtc.data.model.ProcessResult;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ReportProcessPresenter on every get(). resultProvider supplies
 * ClassUseCase<ProcessResult> and repositoryProvider a GetProcessResultsUseCase, in that constructor
 * order.
 */
public final class ReportProcessPresenterFactory implements Factory<ReportProcessPresenter> {
  private final MembersInjector<ReportProcessPresenter> membersInjector;
  private final Provider<ClassUseCase<ProcessResult>> resultProvider;
  private final Provider<GetProcessResultsUseCase> repositoryProvider;

  public ReportProcessPresenterFactory(MembersInjector<ReportProcessPresenter> membersInjector,
      Provider<ClassUseCase<ProcessResult>> resultProvider,
      Provider<GetProcessResultsUseCase> repositoryProvider) {
    // Asserts apply only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert resultProvider != null;
    this.resultProvider = resultProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ReportProcessPresenter> create(MembersInjector<ReportProcessPresenter> membersInjector,
      Provider<ClassUseCase<ProcessResult>> resultProvider,
      Provider<GetProcessResultsUseCase> repositoryProvider) {
    return new ReportProcessPresenterFactory(membersInjector, resultProvider, repositoryProvider);
  }

  @Override
  public ReportProcessPresenter get() {
    // Members are injected after construction, and the same presenter is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReportProcessPresenter(resultProvider.get(), repositoryProvider.get()));
  }
}
