package com.jd.jtc.app.auth;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.SignInUseCase;
import com.jd.jtc.data.interactor.UserTokenUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import jd.wjlogin_sdk.model.PicDataInfo;

public final class SignInPresenterFactory implements Factory<SignInPresenter> {
  private static final boolean assertionsOff;
  private final MembersInjector<SignInPresenter> membersInjector;
  private final Provider<RxBus> dataSourceProvider;
  private final Provider<ClassUseCase<PicDataInfo>> picDataUseCaseProvider;
  private final Provider<SignInUseCase> checkUseCaseProvider;
  private final Provider<UserTokenUseCase> loginUseCaseProvider;

  static {
    // Always true, so none of the five null checks below ever throw. A null provider only surfaces
    // when get() calls it.
    assertionsOff = true;
  }

  public SignInPresenterFactory(
    MembersInjector<SignInPresenter> membersInjector,
    Provider<RxBus> dataSourceProvider,
    Provider<ClassUseCase<PicDataInfo>> picDataUseCaseProvider,
    Provider<SignInUseCase> checkUseCaseProvider,
    Provider<UserTokenUseCase> loginUseCaseProvider) {
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && dataSourceProvider == null) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
    if (!assertionsOff && picDataUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.picDataUseCaseProvider = picDataUseCaseProvider;
    if (!assertionsOff && checkUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.checkUseCaseProvider = checkUseCaseProvider;
    if (!assertionsOff && loginUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public SignInPresenter get() {
    return MembersInjectors.injectMembers(
      membersInjector,
      new SignInPresenter(
        dataSourceProvider.get(),
        picDataUseCaseProvider.get(),
        checkUseCaseProvider.get(),
        loginUseCaseProvider.get()));
  }

  /**
   * Same as calling the constructor, and returns a new factory each time.
   */
  public static Factory<SignInPresenter> create(
    MembersInjector<SignInPresenter> membersInjector,
    Provider<RxBus> dataSourceProvider,
    Provider<ClassUseCase<PicDataInfo>> picDataUseCaseProvider,
    Provider<SignInUseCase> checkUseCaseProvider,
    Provider<UserTokenUseCase> loginUseCaseProvider) {
    return new SignInPresenterFactory(
      membersInjector,
      dataSourceProvider,
      picDataUseCaseProvider,
      checkUseCaseProvider,
      loginUseCaseProvider);
  }
}
