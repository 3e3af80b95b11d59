/*
 * Starts location updates by returning the LocationRepository's startLocating Completable. The two
 * schedulers go to the CompletableUseCase base class, and buildUseCase passes its null input to
 * startLocating, which does not read it.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.location.LocationRepository;

/**
 * Completes with whatever startLocating on the LocationRepository returns. Its Void input can only
 * be null.
 */
public class StartLocatingUseCase extends CompletableUseCase<Void> {

    /**
     * Each build calls startLocating on this repository again.
     */
    private final LocationRepository locationRepository;

    public StartLocatingUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LocationRepository locationRepository) {
        super(subscribeScheduler, observeScheduler);
        this.locationRepository = locationRepository;
    }

    @Override
    protected Completable buildUseCase(Void params) {
        return startLocating(params);
    }

    protected Completable startLocating(Void p) {
        return locationRepository.startLocating();
    }
}
