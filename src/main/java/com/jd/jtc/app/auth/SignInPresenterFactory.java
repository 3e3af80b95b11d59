/*
 * Supplies SignInPresenter instances from four providers: an RxBus, a ClassUseCase<PicDataInfo>, a
 * SignInUseCase and a UserTokenUseCase. get() asks each provider once, in that order, and builds
 * the presenter with the four values. It then lets the members injector fill the presenter's
 * fields, so field injection sees a fully built object. Every get() call yields a new presenter,
 * and create() only forwards to the constructor.
 */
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
  private final Provider<RxBus> eventPublisherProvider;
  private final Provider<ClassUseCase<PicDataInfo>> picDataUseCaseProvider;
  private final Provider<SignInUseCase> signInUseCaseProvider;
  private final Provider<UserTokenUseCase> userAccountUseCaseProvider;

  static {
    assertionsOff = true;
  }

  public SignInPresenterFactory(
    MembersInjector<SignInPresenter> membersInjector,
    Provider<RxBus> eventPublisherProvider,
    Provider<ClassUseCase<PicDataInfo>> picDataUseCaseProvider,
    Provider<SignInUseCase> signInUseCaseProvider,
    Provider<UserTokenUseCase> userAccountUseCaseProvider) {
    // assertionsOff is set to true in the static block, so these guards never fire and null
    // providers are kept as passed in. A null only surfaces later, as a NullPointerException when
    // get() calls it.
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && eventPublisherProvider == null) {
      throw new AssertionError();
    }
    this.eventPublisherProvider = eventPublisherProvider;
    if (!assertionsOff && picDataUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.picDataUseCaseProvider = picDataUseCaseProvider;
    if (!assertionsOff && signInUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.signInUseCaseProvider = signInUseCaseProvider;
    if (!assertionsOff && userAccountUseCaseProvider == null) {
      throw new AssertionError();
    }
    this.userAccountUseCaseProvider = userAccountUseCaseProvider;
  }

  @Override
  public SignInPresenter get() {
    // The presenter constructor receives the values by position: event bus, picture data, sign in,
    // then user token. Any change to that constructor's parameters must be mirrored here, in the
    // fields and in create().
    return MembersInjectors.injectMembers(
      membersInjector,
      new SignInPresenter(
        eventPublisherProvider.get(),
        picDataUseCaseProvider.get(),
        signInUseCaseProvider.get(),
        userAccountUseCaseProvider.get()));
  }

  public static Factory<SignInPresenter> create(
    MembersInjector<SignInPresenter> membersInjector,
    Provider<RxBus> eventPublisherProvider,
    Provider<ClassUseCase<PicDataInfo>> picDataUseCaseProvider,
    Provider<SignInUseCase> signInUseCaseProvider,
    Provider<UserTokenUseCase> userAccountUseCaseProvider) {
    return new SignInPresenterFactory(
      membersInjector,
      eventPublisherProvider,
      picDataUseCaseProvider,
      signInUseCaseProvider,
      userAccountUseCaseProvider);
  }
}
