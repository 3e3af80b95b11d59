/*
 * Builds MainPresenter instances for Dagger's object graph. The constructor stores one Provider
 * per presenter dependency, plus a MembersInjector, and keeps no other state. Each get() call asks
 * every provider for a value and passes the values to the MainPresenter constructor in a fixed
 * order. It then runs member injection on the new object before returning it. Whether two
 * presenters share a dependency is decided by how each Provider is scoped, not here. create() is a
 * static shortcut that yields the same object as the constructor.
 */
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

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Runs field and method injection on each presenter after it is constructed in get().
   */
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<RxBus> eventBusProvider;

  private final Provider<CreateDirectoryUseCase> createDirectoryProvider;

  private final Provider<StartLocatingUseCase> startLocatingProvider;

  private final Provider<StopLocatingUseCase> stopLocatingProvider;

  private final Provider<ClassUseCase<AuthEvent>> authEventsProvider;

  private final Provider<ClassUseCase<MainEvent>> mainEventsProvider;

  private final Provider<UpdateInfoInteractor> updateInfoProvider;

  private final Provider<SessionCheckUseCase> sessionCheckProvider;

  private final Provider<ClearSessionUseCase> clearSessionProvider;

  private final Provider<LoginSession> sessionProvider;

  /**
   * Each assert checks for null only when assertions are enabled at runtime. Without them a null
   * provider is stored as is, and the failure shows up on the first get() as a
   * NullPointerException.
   */
  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RxBus> eventBusProvider,
      Provider<CreateDirectoryUseCase> createDirectoryProvider,
      Provider<StartLocatingUseCase> startLocatingProvider,
      Provider<StopLocatingUseCase> stopLocatingProvider,
      Provider<ClassUseCase<AuthEvent>> authEventsProvider,
      Provider<ClassUseCase<MainEvent>> mainEventsProvider,
      Provider<UpdateInfoInteractor> updateInfoProvider,
      Provider<SessionCheckUseCase> sessionCheckProvider,
      Provider<ClearSessionUseCase> clearSessionProvider,
      Provider<LoginSession> sessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert createDirectoryProvider != null;
    this.createDirectoryProvider = createDirectoryProvider;
    assert startLocatingProvider != null;
    this.startLocatingProvider = startLocatingProvider;
    assert stopLocatingProvider != null;
    this.stopLocatingProvider = stopLocatingProvider;
    assert authEventsProvider != null;
    this.authEventsProvider = authEventsProvider;
    assert mainEventsProvider != null;
    this.mainEventsProvider = mainEventsProvider;
    assert updateInfoProvider != null;
    this.updateInfoProvider = updateInfoProvider;
    assert sessionCheckProvider != null;
    this.sessionCheckProvider = sessionCheckProvider;
    assert clearSessionProvider != null;
    this.clearSessionProvider = clearSessionProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments, but typed as the Factory
   * interface so callers depend only on get().
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RxBus> eventBusProvider,
      Provider<CreateDirectoryUseCase> createDirectoryProvider,
      Provider<StartLocatingUseCase> startLocatingProvider,
      Provider<StopLocatingUseCase> stopLocatingProvider,
      Provider<ClassUseCase<AuthEvent>> authEventsProvider,
      Provider<ClassUseCase<MainEvent>> mainEventsProvider,
      Provider<UpdateInfoInteractor> updateInfoProvider,
      Provider<SessionCheckUseCase> sessionCheckProvider,
      Provider<ClearSessionUseCase> clearSessionProvider,
      Provider<LoginSession> sessionProvider) {
    return new MainPresenterFactory(
        membersInjector,
        eventBusProvider,
        createDirectoryProvider,
        startLocatingProvider,
        stopLocatingProvider,
        authEventsProvider,
        mainEventsProvider,
        updateInfoProvider,
        sessionCheckProvider,
        clearSessionProvider,
        sessionProvider);
  }

  /**
   * Constructor injection happens first and member injection second, so any injected members are
   * set on an object whose constructor fields are already assigned. The argument order here must
   * follow MainPresenter's constructor parameter order. Every call builds a new presenter; nothing
   * is cached in the factory.
   */
  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(
            eventBusProvider.get(),
            createDirectoryProvider.get(),
            startLocatingProvider.get(),
            stopLocatingProvider.get(),
            authEventsProvider.get(),
            mainEventsProvider.get(),
            updateInfoProvider.get(),
            sessionCheckProvider.get(),
            clearSessionProvider.get(),
            sessionProvider.get()));
  }
}
