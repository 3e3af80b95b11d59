/*
 * Builds FileUploadInteractor instances on request from the dependency graph. The static create
 * method simply constructs the factory around the given injector and providers. Every get call
 * asks each provider for a value, creates a new interactor from the two schedulers and the
 * repository, and returns it after running the members injector on it.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class FileUploadInteractorFactory implements Factory<FileUploadInteractor> {
  private final MembersInjector<FileUploadInteractor> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public FileUploadInteractorFactory(MembersInjector<FileUploadInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // Enforced only with assertions enabled. Without them a null argument is kept and shows up as
    // a failure in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static Factory<FileUploadInteractor> create(MembersInjector<FileUploadInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new FileUploadInteractorFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, dataRepositoryProvider);
  }

  @Override
  public FileUploadInteractor get() {  
    // The argument order must match the constructor: subscribe scheduler first, observe scheduler
    // second. Both are Scheduler, so the compiler cannot catch a swap. Each call makes a new
    // object.
    return MembersInjectors.injectMembers(membersInjector, new FileUploadInteractor(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), dataRepositoryProvider.get()));
  }

}
