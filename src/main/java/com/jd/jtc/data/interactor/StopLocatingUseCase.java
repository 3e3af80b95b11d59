/*
 * Stops location updates by returning LocationRepository.stopLocating as the use case's
 * Completable. The two schedulers go to the CompletableUseCase base class. buildUseCase forwards
 * its always-null input to stopLocating, which does not read it.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.location.LocationRepository;

/**
 * Completes with whatever stopLocating on the LocationRepository returns. The Void input can only
 * be null.
 */
public class StopLocatingUseCase extends CompletableUseCase<Void> {

    /**
     * Each build calls stopLocating on this repository again.
     */
    private final LocationRepository locationRepository;

    public StopLocatingUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LocationRepository locationRepository) {
        super(subscribeScheduler, observeScheduler);
        this.locationRepository = locationRepository;
    }

    @Override
    protected Completable buildUseCase(Void params) {
        return stopLocating(params);
    }

    /**
     * Protected, so a subclass can replace the Completable that buildUseCase returns.
     */
    protected Completable stopLocating(Void p) {
        return locationRepository.stopLocating();
    }
}
