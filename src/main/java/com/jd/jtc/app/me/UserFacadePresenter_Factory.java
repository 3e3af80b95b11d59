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

/**
 * Creates a new UserFacadePresenter on every get call, resolving each of the five providers once
 * per call.
 */
public final class UserFacadePresenter_Factory implements Factory<UserFacadePresenter> {
  private final MembersInjector<UserFacadePresenter> membersInjector;

  private final Provider<RxBus> coreServiceProvider;

  private final Provider<ClassUseCase<AuthEvent>> authProvider;

  private final Provider<ClearSessionUseCase> userDataProvider;

  private final Provider<TraceAccountInfoUseCase> contactProvider;

  private final Provider<LoginSession> dataAccessProvider;

  public UserFacadePresenter_Factory(
      MembersInjector<UserFacadePresenter> membersInjector,
      Provider<RxBus> coreServiceProvider,
      Provider<ClassUseCase<AuthEvent>> authProvider,
      Provider<ClearSessionUseCase> userDataProvider,
      Provider<TraceAccountInfoUseCase> contactProvider,
      Provider<LoginSession> dataAccessProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert coreServiceProvider != null;
    this.coreServiceProvider = coreServiceProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
    assert contactProvider != null;
    this.contactProvider = contactProvider;
    assert dataAccessProvider != null;
    this.dataAccessProvider = dataAccessProvider;
  }

  @Override
  public UserFacadePresenter get() {
    // Arguments go in constructor order: bus, auth use case, clear-session use case, account info
    // use case, login session. Members are injected only after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserFacadePresenter(
            coreServiceProvider.get(),
            authProvider.get(),
            userDataProvider.get(),
            contactProvider.get(),
            dataAccessProvider.get()));
  }

  /**
   * Parameters follow the constructor's order; swapping two providers of different types will not
   * compile.
   */
  public static Factory<UserFacadePresenter> create(
      MembersInjector<UserFacadePresenter> membersInjector,
      Provider<RxBus> coreServiceProvider,
      Provider<ClassUseCase<AuthEvent>> authProvider,
      Provider<ClearSessionUseCase> userDataProvider,
      Provider<TraceAccountInfoUseCase> contactProvider,
      Provider<LoginSession> dataAccessProvider) {
    return new UserFacadePresenter_Factory(
        membersInjector,
        coreServiceProvider,
        authProvider,
        userDataProvider,
        contactProvider,
        dataAccessProvider);
  }
}
