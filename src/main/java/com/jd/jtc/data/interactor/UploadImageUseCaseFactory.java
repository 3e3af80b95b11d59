/*
 * Creates UploadImageUseCase instances for injection. create wraps the members injector and three
 * providers in a new factory. get() calls the providers, passes their values to the use case
 * constructor and applies members injection to the result. Each get() yields a distinct instance.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new UploadImageUseCase on each get(). Its second scheduler comes from the observe
 * scheduler provider.
 */
public final class UploadImageUseCaseFactory implements Factory<UploadImageUseCase> {
  /**
   * injectMembers hands each new use case to this injector and returns the same object.
   */
  private final MembersInjector<UploadImageUseCase> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  /**
   * Supplies the repository whose uploadImage the use case calls.
   */
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public UploadImageUseCaseFactory(MembersInjector<UploadImageUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // Assertions are disabled by default in the JVM, so these checks catch a null provider only in
    // runs that enable them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * Static entry point; it only calls the constructor.
   */
  public static Factory<UploadImageUseCase> create(MembersInjector<UploadImageUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new UploadImageUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, dataRepositoryProvider);
  }

  @Override
  public UploadImageUseCase get() {  
    // Providers are called in the constructor's parameter order, and members injection follows
    // construction.
    return MembersInjectors.injectMembers(membersInjector, new UploadImageUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), dataRepositoryProvider.get()));
  }

}
