package com.jd.jtc.data.location;

import a.a.q;

import com.baidu.location.g_2;

import dagger.a.c_2;
import javax.a.a_2;

/**
 * Builds a new LocationRepository on every newInstance or b call, so each call registers a fresh
 * listener on the client.
 */
public final class LocationRepositoryFactory implements c_2 {
    /**
     * Always true, so null providers pass construction and fail only when newInstance uses them.
     */
    private static final boolean $assertionsOff = true;
    private final a_2<g_2> locationClientProvider;
    private final a_2<q> schedulerProvider;

    public LocationRepositoryFactory(a_2<g_2> locationClientProvider, a_2<q> schedulerProvider) {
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
        return new LocationRepository(this.locationClientProvider.b(), this.schedulerProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }

    public static c_2<LocationRepository> create(a_2<g_2> locationClientProvider, a_2<q> schedulerProvider) {
        return new LocationRepositoryFactory(locationClientProvider, schedulerProvider);
    }
}
