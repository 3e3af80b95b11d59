/*
 * Creates a new NoticeDetailPresenter on each get call. It pulls the event bus and the detail use
 * case from their providers, passes them to the constructor, then runs the members injector over
 * the result. The factory holds only providers, so whether the bus or the use case is shared
 * depends on how those providers are scoped.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.NoticeDetailUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoticeDetailPresenter_Factory implements Factory<NoticeDetailPresenter> {
  private final MembersInjector<NoticeDetailPresenter> membersInjector;
  private final Provider<RxBus> eventBusProvider;
  private final Provider<NoticeDetailUseCase> noticeDetailUseCaseProvider;

  public NoticeDetailPresenter_Factory(
      MembersInjector<NoticeDetailPresenter> membersInjector,
      Provider<RxBus> eventBusProvider,
      Provider<NoticeDetailUseCase> noticeDetailUseCaseProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert noticeDetailUseCaseProvider != null;
    this.noticeDetailUseCaseProvider = noticeDetailUseCaseProvider;
  }

  public static Factory<NoticeDetailPresenter> create(
      MembersInjector<NoticeDetailPresenter> membersInjector,
      Provider<RxBus> eventBusProvider,
      Provider<NoticeDetailUseCase> noticeDetailUseCaseProvider) {
    return new NoticeDetailPresenter_Factory(membersInjector, eventBusProvider, noticeDetailUseCaseProvider);
  }

  public NoticeDetailPresenter createPresenter() {
    // Both constructor arguments are fetched again on each call, before field injection runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoticeDetailPresenter(eventBusProvider.get(), noticeDetailUseCaseProvider.get()));
  }

  @Override
  public NoticeDetailPresenter get() {
    return createPresenter();
  }
}
