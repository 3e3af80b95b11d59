/*
 * Supplies AuthPresenter instances: get() takes an RxBus and a ClassUseCase<AuthEvent> from the
 * stored providers and passes them to the presenter's constructor. It then runs the members
 * injector on the new object, so field injection happens only after construction. Each get() call
 * builds a new presenter, and create() only forwards to the constructor.
 */
package com.jd.jtc.app.auth;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthPresenter> {
  private static final boolean assertionsOff;
  private final MembersInjector<AuthPresenter> membersInjector;
  private final Provider<RxBus> dataSourceProvider;
  private final Provider<ClassUseCase<AuthEvent>> useCaseProvider;

  static {
    assertionsOff = true;
  }

  public AuthPresenterFactory(
    MembersInjector<AuthPresenter> membersInjector,
    Provider<RxBus> dataSourceProvider,
    Provider<ClassUseCase<AuthEvent>> useCaseProvider) {
    // assertionsOff is fixed to true in the static block, so none of these null checks can throw
    // and a null argument is stored as given.
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && dataSourceProvider == null) {
      throw new AssertionError();
    }
    this.dataSourceProvider = dataSourceProvider;
    if (!assertionsOff && useCaseProvider == null) {
      throw new AssertionError();
    }
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AuthPresenter get() {
    return MembersInjectors.injectMembers(
      membersInjector, new AuthPresenter(dataSourceProvider.get(), useCaseProvider.get()));
  }

  public static Factory<AuthPresenter> create(
    MembersInjector<AuthPresenter> membersInjector,
    Provider<RxBus> dataSourceProvider,
    Provider<ClassUseCase<AuthEvent>> useCaseProvider) {
    return new AuthPresenterFactory(membersInjector, dataSourceProvider, useCaseProvider);
  }
}
