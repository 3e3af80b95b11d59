/*
 * Builds WorkFacadePresenter instances for Dagger from a MembersInjector and nine providers. These
 * are an RxBus, three ClassUseCase event sources typed on MainPlaceholder, BatchInfo and
 * AuthEvent, notice-count and batch use cases, the login session, and a BindDataRepository. Each
 * get() resolves the nine providers left to right in constructor order, builds the presenter, then
 * applies member injection before returning it. The factory keeps no instance of its own, so
 * sharing between presenters depends only on how each provider is scoped.
 */
package com.jd.jtc.app.work;

import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.app.main.MainPlaceholder;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCase;
import com.jd.jtc.data.interactor.BatchInfoUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.NoticeCountUseCase;
import com.jd.jtc.data.model.BatchInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WorkFacadePresenter_Factory implements Factory<WorkFacadePresenter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<WorkFacadePresenter> membersInjector;

  /**
   * First constructor argument. Positions, not field names, decide where each provider's value
   * lands, so check types against the WorkFacadePresenter constructor before reordering.
   */
  private final Provider<RxBus> baseProvider;

  /**
   * The three ClassUseCase providers differ only in type argument, which get() passes in this
   * order: MainPlaceholder, then BatchInfo, then AuthEvent.
   */
  private final Provider<ClassUseCase<MainPlaceholder>> mainListProvider;

  private final Provider<ClassUseCase<BatchInfo>> batchListProvider;

  private final Provider<ClassUseCase<AuthEvent>> authListProvider;

  /**
   * This and the next four providers are the fifth through ninth constructor arguments, in
   * declared order. Rely on each field's declared type, not its name, when wiring.
   */
  private final Provider<NoticeCountUseCase> userRepositoryProvider;

  private final Provider<LoadMoreBatchesUseCase> repositoryProvider;

  private final Provider<BatchInfoUseCase> schedulerProvider;

  private final Provider<LoginSession> dataProvider;

  private final Provider<BindDataRepository> utilProvider;

  /**
   * Stores each provider without validation, so a null one surfaces as a NullPointerException only
   * when get() dereferences it.
   */
  public WorkFacadePresenter_Factory(
          MembersInjector<WorkFacadePresenter> membersInjector,
          Provider<RxBus> baseProvider,
          Provider<ClassUseCase<MainPlaceholder>> mainListProvider,
          Provider<ClassUseCase<BatchInfo>> batchListProvider,
          Provider<ClassUseCase<AuthEvent>> authListProvider,
          Provider<NoticeCountUseCase> userRepositoryProvider,
          Provider<LoadMoreBatchesUseCase> repositoryProvider,
          Provider<BatchInfoUseCase> schedulerProvider,
          Provider<LoginSession> dataProvider,
          Provider<BindDataRepository> utilProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && baseProvider == null) {
      throw new AssertionError();
    }
    this.baseProvider = baseProvider;
    if (!assertionsOff && mainListProvider == null) {
      throw new AssertionError();
    }
    this.mainListProvider = mainListProvider;
    if (!assertionsOff && batchListProvider == null) {
      throw new AssertionError();
    }
    this.batchListProvider = batchListProvider;
    if (!assertionsOff && authListProvider == null) {
      throw new AssertionError();
    }
    this.authListProvider = authListProvider;
    if (!assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsOff && schedulerProvider == null) {
      throw new AssertionError();
    }
    this.schedulerProvider = schedulerProvider;
    if (!assertionsOff && dataProvider == null) {
      throw new AssertionError();
    }
    this.dataProvider = dataProvider;
    if (!assertionsOff && utilProvider == null) {
      throw new AssertionError();
    }
    this.utilProvider = utilProvider;
  }

  /**
   * Static form of the constructor, with the same ten-parameter order.
   */
  public static Factory<WorkFacadePresenter> create(
          MembersInjector<WorkFacadePresenter> membersInjector,
          Provider<RxBus> baseProvider,
          Provider<ClassUseCase<MainPlaceholder>> mainListProvider,
          Provider<ClassUseCase<BatchInfo>> batchListProvider,
          Provider<ClassUseCase<AuthEvent>> authListProvider,
          Provider<NoticeCountUseCase> userRepositoryProvider,
          Provider<LoadMoreBatchesUseCase> repositoryProvider,
          Provider<BatchInfoUseCase> schedulerProvider,
          Provider<LoginSession> dataProvider,
          Provider<BindDataRepository> utilProvider) {
    return new WorkFacadePresenter_Factory(
        membersInjector,
            baseProvider, mainListProvider, batchListProvider, authListProvider,
            userRepositoryProvider, repositoryProvider, schedulerProvider, dataProvider,
            utilProvider);
  }

  @Override
  public WorkFacadePresenter get() {
    // A provider that throws aborts construction before later providers are resolved. On success
    // the new presenter goes through the members injector, which returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WorkFacadePresenter(baseProvider.get(), mainListProvider.get(), batchListProvider.get(),
                authListProvider.get(), userRepositoryProvider.get(), repositoryProvider.get(),
                schedulerProvider.get(), dataProvider.get(), utilProvider.get()));
  }
}
