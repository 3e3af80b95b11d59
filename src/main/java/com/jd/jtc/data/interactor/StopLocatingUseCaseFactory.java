/*
 * Builds StopLocatingUseCase objects for dependency injection. create and the constructor only
 * store the members injector and three providers. Every get() asks each provider for a value,
 * constructs a new use case with those values and runs members injection on it before returning
 * it, so no instance is reused across calls.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import com.jd.jtc.data.location.LocationRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Gives a new StopLocatingUseCase per get(). Its repository provider supplies a
 * LocationRepository.
 */
public final class StopLocatingUseCaseFactory implements Factory<StopLocatingUseCase> {
  /**
   * MembersInjectors.injectMembers passes the new instance to this injector and returns that same
   * instance.
   */
  private final MembersInjector<StopLocatingUseCase> membersInjector;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  /**
   * Its value becomes the repository whose stopLocating the use case returns.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;
  
  public StopLocatingUseCaseFactory(MembersInjector<StopLocatingUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LocationRepository> locationRepositoryProvider) {  
    // These asserts take effect only when assertions are enabled, so null providers are otherwise
    // accepted without error.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<StopLocatingUseCase> create(MembersInjector<StopLocatingUseCase> membersInjector, Provider<Scheduler> subscribeSchedulerProvider, Provider<Scheduler> observeSchedulerProvider, Provider<LocationRepository> locationRepositoryProvider) {  
      return new StopLocatingUseCaseFactory(membersInjector, subscribeSchedulerProvider, observeSchedulerProvider, locationRepositoryProvider);
  }

  @Override
  public StopLocatingUseCase get() {  
    // Constructor arguments follow the same order as the fields, and members injection then runs
    // on the new instance.
    return MembersInjectors.injectMembers(membersInjector, new StopLocatingUseCase(subscribeSchedulerProvider.get(), observeSchedulerProvider.get(), locationRepositoryProvider.get()));
  }

}
