package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.location.LocationRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Gives a new CacheClearInteractor per get(). Its repository provider supplies a
 * LocationRepository.
 */
public final class CacheClearInteractorFactory implements Factory<CacheClearInteractor> {
  private final MembersInjector<CacheClearInteractor> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<LocationRepository> cacheRepositoryProvider;
  
  public CacheClearInteractorFactory(MembersInjector<CacheClearInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LocationRepository> cacheRepositoryProvider) {  
    // These asserts take effect only when assertions are enabled, so null providers are otherwise
    // accepted without error.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static Factory<CacheClearInteractor> create(MembersInjector<CacheClearInteractor> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LocationRepository> cacheRepositoryProvider) {  
      return new CacheClearInteractorFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, cacheRepositoryProvider);
  }

  @Override
  public CacheClearInteractor get() {  
    // Constructor arguments follow the same order as the fields, and members injection then runs
    // on the new instance.
    return MembersInjectors.injectMembers(membersInjector, new CacheClearInteractor(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), cacheRepositoryProvider.get()));
  }

}
