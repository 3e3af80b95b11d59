/*
 * Creates ProcessPresenter instances for Dagger from a MembersInjector and four providers: two
 * event use cases typed on BatchInfo and ProcessInfo, a batch use case, and a process-info use
 * case. Each get() call resolves all four providers in order and constructs the presenter with
 * them. It then applies member injection before returning, so this factory never reuses an
 * instance.
 */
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

public final class ProcessPresenter_Factory implements Factory<ProcessPresenter> {
  // Always true, so the null checks below never run.
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  /**
   * Runs after the constructor inside get(), so fields it sets are not yet available while the
   * ProcessPresenter constructor executes.
   */
  private final MembersInjector<ProcessPresenter> membersInjector;

  private final Provider<ClassUseCase<BatchInfo>> batchEventsProvider;

  private final Provider<ClassUseCase<ProcessInfo>> processEventsProvider;

  private final Provider<GetBatchUseCase> batchRepositoryProvider;

  private final Provider<ProcessInfoUseCase> processListRepositoryProvider;

  /**
   * Positional arguments in ProcessPresenter constructor order. The two ClassUseCase providers
   * differ only by type argument, BatchInfo before ProcessInfo. A null provider fails only later,
   * in get().
   */
  public ProcessPresenter_Factory(
          MembersInjector<ProcessPresenter> membersInjector,
          Provider<ClassUseCase<BatchInfo>> batchEventsProvider,
          Provider<ClassUseCase<ProcessInfo>> processEventsProvider,
          Provider<GetBatchUseCase> batchRepositoryProvider,
          Provider<ProcessInfoUseCase> processListRepositoryProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && batchEventsProvider == null) {
      throw new AssertionError();
    }
    this.batchEventsProvider = batchEventsProvider;
    if (!assertionsOff && processEventsProvider == null) {
      throw new AssertionError();
    }
    this.processEventsProvider = processEventsProvider;
    if (!assertionsOff && batchRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.batchRepositoryProvider = batchRepositoryProvider;
    if (!assertionsOff && processListRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.processListRepositoryProvider = processListRepositoryProvider;
  }

  /**
   * Forwards unchanged to the constructor, so the same argument order applies.
   */
  public static Factory<ProcessPresenter> create(
          MembersInjector<ProcessPresenter> membersInjector,
          Provider<ClassUseCase<BatchInfo>> batchEventsProvider,
          Provider<ClassUseCase<ProcessInfo>> processEventsProvider,
          Provider<GetBatchUseCase> batchRepositoryProvider,
          Provider<ProcessInfoUseCase> processListRepositoryProvider) {
    return new ProcessPresenter_Factory(
        membersInjector,
            batchEventsProvider, processEventsProvider, batchRepositoryProvider, processListRepositoryProvider);
  }

  @Override
  public ProcessPresenter get() {
    // Swapping the two ClassUseCase arguments would fail to compile, since their type arguments
    // differ even though both erase to ClassUseCase at runtime. The presenter is returned only
    // after the members injector has run on it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProcessPresenter(batchEventsProvider.get(), processEventsProvider.get(), batchRepositoryProvider.get(),
                processListRepositoryProvider.get()));
  }
}
