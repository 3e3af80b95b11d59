/*
 * Builds UserFacadePresenter objects on demand from five providers: an RxBus, a use case for
 * AuthEvent, a session-clearing use case, a trace account info use case and a LoginSession. Each
 * get call asks every provider for a value once, passes the values to the presenter constructor,
 * then runs the stored members injector on the new presenter. Nothing is cached, so every get call
 * constructs a new presenter. The static create method is an alternative to the constructor that
 * returns the Factory interface.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ClearSessionUseCase;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserFacadePresenter_Factory implements Factory<UserFacadePresenter> {
  private final MembersInjector<UserFacadePresenter> membersInjector;

  private final Provider<RxBus> eventBusProvider;

  private final Provider<ClassUseCase<AuthEvent>> authEventsProvider;

  private final Provider<ClearSessionUseCase> signOutUseCaseProvider;

  private final Provider<TraceAccountInfoUseCase> userInfoUseCaseProvider;

  private final Provider<LoginSession> sessionProvider;

  public UserFacadePresenter_Factory(
      MembersInjector<UserFacadePresenter> membersInjector,
      Provider<RxBus> eventBusProvider,
      Provider<ClassUseCase<AuthEvent>> authEventsProvider,
      Provider<ClearSessionUseCase> signOutUseCaseProvider,
      Provider<TraceAccountInfoUseCase> userInfoUseCaseProvider,
      Provider<LoginSession> sessionProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert authEventsProvider != null;
    this.authEventsProvider = authEventsProvider;
    assert signOutUseCaseProvider != null;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    assert userInfoUseCaseProvider != null;
    this.userInfoUseCaseProvider = userInfoUseCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserFacadePresenter get() {
    // The argument order must match the constructor's parameter order, because RxBus is the only
    // one of these types that is not a use case or session. Swapping two arguments of the same
    // type would still compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserFacadePresenter(
            eventBusProvider.get(),
            authEventsProvider.get(),
            signOutUseCaseProvider.get(),
            userInfoUseCaseProvider.get(),
            sessionProvider.get()));
  }

  public static Factory<UserFacadePresenter> create(
      MembersInjector<UserFacadePresenter> membersInjector,
      Provider<RxBus> eventBusProvider,
      Provider<ClassUseCase<AuthEvent>> authEventsProvider,
      Provider<ClearSessionUseCase> signOutUseCaseProvider,
      Provider<TraceAccountInfoUseCase> userInfoUseCaseProvider,
      Provider<LoginSession> sessionProvider) {
    return new UserFacadePresenter_Factory(
        membersInjector,
        eventBusProvider,
        authEventsProvider,
        signOutUseCaseProvider,
        userInfoUseCaseProvider,
        sessionProvider);
  }
}
