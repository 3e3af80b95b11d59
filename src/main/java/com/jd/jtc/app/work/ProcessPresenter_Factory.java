package com.jd.jtc.app.work;

import com.jd.jtc.data.interactor.GetBatchUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ProcessInfoUseCase;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.ProcessInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new ProcessPresenter on every get(); nothing is cached between calls.
 */
public final class ProcessPresenter_Factory implements Factory<ProcessPresenter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  private final MembersInjector<ProcessPresenter> membersInjector;

  private final Provider<ClassUseCase<BatchInfo>> batchListProvider;

  private final Provider<ClassUseCase<ProcessInfo>> processListProvider;

  private final Provider<GetBatchUseCase> repositoryProvider;

  private final Provider<ProcessInfoUseCase> schedulerProvider;

  /**
   * Positional arguments in ProcessPresenter constructor order. The two ClassUseCase providers
   * differ only by type argument, BatchInfo before ProcessInfo. Names such as schedulerProvider
   * don't describe the held types. A null provider fails only later, in get().
   */
  public ProcessPresenter_Factory(
          MembersInjector<ProcessPresenter> membersInjector,
          Provider<ClassUseCase<BatchInfo>> batchListProvider,
          Provider<ClassUseCase<ProcessInfo>> processListProvider,
          Provider<GetBatchUseCase> repositoryProvider,
          Provider<ProcessInfoUseCase> schedulerProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && batchListProvider == null) {
      throw new AssertionError();
    }
    this.batchListProvider = batchListProvider;
    if (!assertionsOff && processListProvider == null) {
      throw new AssertionError();
    }
    this.processListProvider = processListProvider;
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsOff && schedulerProvider == null) {
      throw new AssertionError();
    }
    this.schedulerProvider = schedulerProvider;
  }

  public static Factory<ProcessPresenter> create(
          MembersInjector<ProcessPresenter> membersInjector,
          Provider<ClassUseCase<BatchInfo>> batchListProvider,
          Provider<ClassUseCase<ProcessInfo>> processListProvider,
          Provider<GetBatchUseCase> repositoryProvider,
          Provider<ProcessInfoUseCase> schedulerProvider) {
    return new ProcessPresenter_Factory(
        membersInjector,
            batchListProvider, processListProvider, repositoryProvider, schedulerProvider);
  }

  @Override
  public ProcessPresenter get() {
    // All four providers are read before construction, and member injection runs afterwards.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProcessPresenter(batchListProvider.get(), processListProvider.get(), repositoryProvider.get(),
                schedulerProvider.get()));
  }
}
