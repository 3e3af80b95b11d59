/*
 * Builds NoticePresenter instances for dependency injection. get resolves the four constructor
 * dependencies from their providers in this order: event bus, notice event use case, load-more use
 * case and notice use case. It then constructs the presenter and passes it through the members
 * injector, so field and method injection run after construction, and returns the result. Every
 * call to get asks each provider again and returns a new presenter.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.LoadMoreNoticesUseCase;
import com.jd.jtc.data.interactor.NoticeUseCase;
import com.jd.jtc.data.model.Notice;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticePresenter_Factory
  implements Factory<NoticePresenter>
{
  /**
   * Set to true in the static block, so the constructor's null checks never run.
   */
  private static final boolean $assertionsDisabled;
  private final Provider<LoadMoreNoticesUseCase> noticeListUseCaseProvider;
  private final Provider<RxBus> eventBusProvider;
  /**
   * Applied after the constructor runs, for members that are set by field or method injection
   * rather than through the constructor.
   */
  private final MembersInjector<NoticePresenter> membersInjector;
  /**
   * Supplies the ClassUseCase of Notice that is passed as the presenter's second constructor
   * argument.
   */
  private final Provider<ClassUseCase<Notice>> noticeEventsProvider;
  /**
   * Despite its name, supplies the NoticeUseCase that is passed as the fourth constructor
   * argument.
   */
  private final Provider<NoticeUseCase> refreshUseCaseProvider;
  
  static
  {
    $assertionsDisabled = true;
  }
  
  public NoticePresenter_Factory(MembersInjector<NoticePresenter> paramMembersInjector, Provider<RxBus> paramProvider, Provider<ClassUseCase<Notice>> paramProvider1, Provider<LoadMoreNoticesUseCase> paramProvider2, Provider<NoticeUseCase> paramProvider3)
  {
    if (!$assertionsDisabled) {
      if (paramMembersInjector == null) {
        throw new AssertionError();
      }
    }
    this.membersInjector = paramMembersInjector;
    if (!$assertionsDisabled) {
      if (paramProvider == null) {
        throw new AssertionError();
      }
    }
    this.eventBusProvider = paramProvider;
    if (!$assertionsDisabled) {
      if (paramProvider1 == null) {
        throw new AssertionError();
      }
    }
    this.noticeEventsProvider = paramProvider1;
    if (!$assertionsDisabled) {
      if (paramProvider2 == null) {
        throw new AssertionError();
      }
    }
    this.noticeListUseCaseProvider = paramProvider2;
    if (!$assertionsDisabled) {
      if (paramProvider3 == null) {
        throw new AssertionError();
      }
    }
    this.refreshUseCaseProvider = paramProvider3;
  }
  
  /**
   * Static entry point that takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> paramMembersInjector, Provider<RxBus> paramProvider, Provider<ClassUseCase<Notice>> paramProvider1, Provider<LoadMoreNoticesUseCase> paramProvider2, Provider<NoticeUseCase> paramProvider3)
  {
    return new NoticePresenter_Factory(paramMembersInjector, paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  @Override
  public NoticePresenter get()
  {
    // The argument order must match NoticePresenter's constructor: bus, notice events, load-more
    // use case, notice use case.
    return MembersInjectors.injectMembers(this.membersInjector, new NoticePresenter(this.eventBusProvider.get(), this.noticeEventsProvider.get(), this.noticeListUseCaseProvider.get(), this.refreshUseCaseProvider.get()));
  }
}
