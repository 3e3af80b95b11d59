package com.jd.jtc.app.main;

import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.StopLocatingUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ClearSessionUseCase;
import com.jd.jtc.data.interactor.SessionCheckUseCase;
import com.jd.jtc.data.interactor.CreateDirectoryUseCase;
import com.jd.jtc.data.interactor.StartLocatingUseCase;
import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import com.jd.jtc.data.login.LoginSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a MainPresenter from ten constructor dependencies, then runs membersInjector over the new
 * instance, so constructor injection always happens before field injection.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<RxBus> appConfigProvider;

  private final Provider<CreateDirectoryUseCase> userRepositoryProvider;

  private final Provider<StartLocatingUseCase> updateRepositoryProvider;

  private final Provider<StopLocatingUseCase> feedbackRepositoryProvider;

  private final Provider<ClassUseCase<AuthEvent>> authRepositoryProvider;

  private final Provider<ClassUseCase<MainEvent>> dataStoreProvider;

  private final Provider<UpdateInfoInteractor> qrCodeRepositoryProvider;

  private final Provider<SessionCheckUseCase> reportRepositoryProvider;

  private final Provider<ClearSessionUseCase> workRepositoryProvider;

  private final Provider<LoginSession> analyticsProvider;

  /**
   * Every argument must be non-null. The asserts check this only when Java assertions are enabled;
   * otherwise a null provider is stored and fails later in get().
   */
  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RxBus> appConfigProvider,
      Provider<CreateDirectoryUseCase> userRepositoryProvider,
      Provider<StartLocatingUseCase> updateRepositoryProvider,
      Provider<StopLocatingUseCase> feedbackRepositoryProvider,
      Provider<ClassUseCase<AuthEvent>> authRepositoryProvider,
      Provider<ClassUseCase<MainEvent>> dataStoreProvider,
      Provider<UpdateInfoInteractor> qrCodeRepositoryProvider,
      Provider<SessionCheckUseCase> reportRepositoryProvider,
      Provider<ClearSessionUseCase> workRepositoryProvider,
      Provider<LoginSession> analyticsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert updateRepositoryProvider != null;
    this.updateRepositoryProvider = updateRepositoryProvider;
    assert feedbackRepositoryProvider != null;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert qrCodeRepositoryProvider != null;
    this.qrCodeRepositoryProvider = qrCodeRepositoryProvider;
    assert reportRepositoryProvider != null;
    this.reportRepositoryProvider = reportRepositoryProvider;
    assert workRepositoryProvider != null;
    this.workRepositoryProvider = workRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Forwards to the constructor unchanged. The argument order must match the constructor's
   * parameter list.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RxBus> appConfigProvider,
      Provider<CreateDirectoryUseCase> userRepositoryProvider,
      Provider<StartLocatingUseCase> updateRepositoryProvider,
      Provider<StopLocatingUseCase> feedbackRepositoryProvider,
      Provider<ClassUseCase<AuthEvent>> authRepositoryProvider,
      Provider<ClassUseCase<MainEvent>> dataStoreProvider,
      Provider<UpdateInfoInteractor> qrCodeRepositoryProvider,
      Provider<SessionCheckUseCase> reportRepositoryProvider,
      Provider<ClearSessionUseCase> workRepositoryProvider,
      Provider<LoginSession> analyticsProvider) {
    return new MainPresenterFactory(
        membersInjector,
        appConfigProvider,
        userRepositoryProvider,
        updateRepositoryProvider,
        feedbackRepositoryProvider,
        authRepositoryProvider,
        dataStoreProvider,
        qrCodeRepositoryProvider,
        reportRepositoryProvider,
        workRepositoryProvider,
        analyticsProvider);
  }

  /**
   * Each call creates a new MainPresenter and calls get() on every provider. Whether dependencies
   * are shared between presenters therefore depends on how each provider is scoped.
   */
  @Override
  public MainPresenter get() {
    // The argument order must follow MainPresenter's constructor exactly. The returned presenter
    // is the one that membersInjector has already filled in.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(
            appConfigProvider.get(),
            userRepositoryProvider.get(),
            updateRepositoryProvider.get(),
            feedbackRepositoryProvider.get(),
            authRepositoryProvider.get(),
            dataStoreProvider.get(),
            qrCodeRepositoryProvider.get(),
            reportRepositoryProvider.get(),
            workRepositoryProvider.get(),
            analyticsProvider.get()));
  }
}
