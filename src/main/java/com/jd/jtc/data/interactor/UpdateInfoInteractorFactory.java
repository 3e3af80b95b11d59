/*
 * Produces UpdateInfoInteractor objects for the dependency graph. The create method does nothing
 * beyond constructing the factory from its four arguments. Each get call pulls the subscribe
 * scheduler, the observe scheduler and the repository from their providers, constructs a fresh
 * interactor, and runs it through the members injector before returning it.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.JtcDataRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UpdateInfoInteractorFactory implements Factory<UpdateInfoInteractor> {
  private final MembersInjector<UpdateInfoInteractor> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<JtcDataRepository> dataRepositoryProvider;
  
  public UpdateInfoInteractorFactory(MembersInjector<UpdateInfoInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
    // The null checks take effect only when assertions are enabled. Otherwise a missing dependency
    // appears later, when get calls into it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static Factory<UpdateInfoInteractor> create(MembersInjector<UpdateInfoInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<JtcDataRepository> dataRepositoryProvider) {  
      return new UpdateInfoInteractorFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, dataRepositoryProvider);
  }

  @Override
  public UpdateInfoInteractor get() {  
    // The providers are consulted on every call and no result is kept, so repeated calls give
    // separate interactors. Keeping subscribe before observe matters because both have the same
    // type.
    return MembersInjectors.injectMembers(membersInjector, new UpdateInfoInteractor(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), dataRepositoryProvider.get()));
  }

}
