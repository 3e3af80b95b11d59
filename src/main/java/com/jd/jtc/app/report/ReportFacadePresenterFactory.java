package com.jd.jtc.app.report;

import com.jd.jtc.data.interactor.BatchInfoUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCase;
import com.jd.jtc.data.model.BatchInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ReportFacadePresenter on every get(). Whatever the names say, dataProvider supplies
 * ClassUseCase<BatchInfo>, repositoryProvider a LoadMoreBatchesUseCase and settingsProvider a
 * BatchInfoUseCase.
 */
public final class ReportFacadePresenterFactory implements Factory<ReportFacadePresenter> {
  private final MembersInjector<ReportFacadePresenter> membersInjector;
  private final Provider<ClassUseCase<BatchInfo>> dataProvider;
  private final Provider<LoadMoreBatchesUseCase> repositoryProvider;
  private final Provider<BatchInfoUseCase> settingsProvider;

  public ReportFacadePresenterFactory(MembersInjector<ReportFacadePresenter> membersInjector,
      Provider<ClassUseCase<BatchInfo>> dataProvider,
      Provider<LoadMoreBatchesUseCase> repositoryProvider,
      Provider<BatchInfoUseCase> settingsProvider) {
    // Asserts apply only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static Factory<ReportFacadePresenter> create(
      MembersInjector<ReportFacadePresenter> membersInjector,
      Provider<ClassUseCase<BatchInfo>> dataProvider,
      Provider<LoadMoreBatchesUseCase> repositoryProvider,
      Provider<BatchInfoUseCase> settingsProvider) {
    return new ReportFacadePresenterFactory(membersInjector, dataProvider, repositoryProvider, settingsProvider);
  }

  @Override
  public ReportFacadePresenter get() {
    // Arguments are resolved in constructor order. Member injection runs only after construction
    // and returns that same presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new ReportFacadePresenter(dataProvider.get(), repositoryProvider.get(), settingsProvider.get()));
  }
}
