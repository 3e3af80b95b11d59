/*
 * Dagger factory that holds a location client provider and a scheduler provider, and pulls a fresh
 * value from each whenever a repository is built. The static create method and the constructor
 * lead to the same object.
 */
package com.jd.jtc.data.location;

import io.reactivex.Scheduler;

import com.baidu.location.LocationClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LocationRepository on every newInstance or get call, so each call registers a fresh
 * listener on the client.
 */
public final class LocationRepositoryFactory implements Factory {
    private static final boolean $assertionsOff = true;
    private final Provider<LocationClient> locationClientProvider;
    private final Provider<Scheduler> schedulerProvider;

    public LocationRepositoryFactory(Provider<LocationClient> locationClientProvider, Provider<Scheduler> schedulerProvider) {
        // $assertionsOff is the constant true, so this branch never throws and a null provider is
        // stored as given; it would fail only later, when newInstance calls get on it.
        if (!$assertionsOff && locationClientProvider == null) {
            throw new AssertionError();
        } else {
            this.locationClientProvider = locationClientProvider;
            if (!$assertionsOff && schedulerProvider == null) {
                throw new AssertionError();
            } else {
                this.schedulerProvider = schedulerProvider;
            }
        }
    }

    public LocationRepository newInstance() {
        return new LocationRepository(this.locationClientProvider.get(), this.schedulerProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Static entry point that returns the factory typed as Factory<LocationRepository>.
     */
    public static Factory<LocationRepository> create(Provider<LocationClient> locationClientProvider, Provider<Scheduler> schedulerProvider) {
        return new LocationRepositoryFactory(locationClientProvider, schedulerProvider);
    }
}
