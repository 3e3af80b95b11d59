/*
 * Produces ReportFacadePresenter instances for the dependency graph. Each get() reads one value
 * from each of three use-case providers, passes them to the presenter's constructor, then runs the
 * members injector on the new object. Nothing is cached here, so every call yields a separate
 * presenter and fresh reads from all three providers.
 */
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
 * Builds a new ReportFacadePresenter on every get().
 */
public final class ReportFacadePresenterFactory implements Factory<ReportFacadePresenter> {
  private final MembersInjector<ReportFacadePresenter> membersInjector;
  private final Provider<ClassUseCase<BatchInfo>> batchEventsProvider;
  private final Provider<LoadMoreBatchesUseCase> batchListProvider;
  private final Provider<BatchInfoUseCase> batchRefreshProvider;

  public ReportFacadePresenterFactory(MembersInjector<ReportFacadePresenter> membersInjector,
      Provider<ClassUseCase<BatchInfo>> batchEventsProvider,
      Provider<LoadMoreBatchesUseCase> batchListProvider,
      Provider<BatchInfoUseCase> batchRefreshProvider) {
    // The asserts guard against null providers only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert batchEventsProvider != null;
    this.batchEventsProvider = batchEventsProvider;
    assert batchListProvider != null;
    this.batchListProvider = batchListProvider;
    assert batchRefreshProvider != null;
    this.batchRefreshProvider = batchRefreshProvider;
  }

  public static Factory<ReportFacadePresenter> create(
      MembersInjector<ReportFacadePresenter> membersInjector,
      Provider<ClassUseCase<BatchInfo>> batchEventsProvider,
      Provider<LoadMoreBatchesUseCase> batchListProvider,
      Provider<BatchInfoUseCase> batchRefreshProvider) {
    return new ReportFacadePresenterFactory(membersInjector, batchEventsProvider, batchListProvider, batchRefreshProvider);
  }

  @Override
  public ReportFacadePresenter get() {
    // Constructor arguments are read in field order (events, list, refresh). Members injection
    // runs after construction, so the fields it sets are not yet available inside the constructor.
    // The instance returned by the injector call is what get() hands back.
    return MembersInjectors.injectMembers(
        membersInjector, new ReportFacadePresenter(batchEventsProvider.get(), batchListProvider.get(), batchRefreshProvider.get()));
  }
}
