package com.jd.jtc.app.news;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.NoticeDetailUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every build takes fresh values from both providers. No presenter is reused.
 */
public final class NoticeDetailPresenter_Factory implements Factory<NoticeDetailPresenter> {
  private final MembersInjector<NoticeDetailPresenter> membersInjector;
  private final Provider<RxBus> navigatorProvider;
  private final Provider<NoticeDetailUseCase> repositoryProvider;

  public NoticeDetailPresenter_Factory(
      MembersInjector<NoticeDetailPresenter> membersInjector,
      Provider<RxBus> navigatorProvider,
      Provider<NoticeDetailUseCase> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<NoticeDetailPresenter> create(
      MembersInjector<NoticeDetailPresenter> membersInjector,
      Provider<RxBus> navigatorProvider,
      Provider<NoticeDetailUseCase> repositoryProvider) {
    return new NoticeDetailPresenter_Factory(membersInjector, navigatorProvider, repositoryProvider);
  }

  public NoticeDetailPresenter createPresenter() {
    // Constructor arguments are resolved first. Members are then injected into the built
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NoticeDetailPresenter(navigatorProvider.get(), repositoryProvider.get()));
  }

  @Override
  public NoticeDetailPresenter get() {
    return createPresenter();
  }
}
