package com.jd.jtc.data.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.location.LocationRepository;

/**
 * Completes with whatever startLocating on the LocationRepository returns. Its Void input can only
 * be null.
 */
public class DataSyncInteractor extends CompletableUseCase<Void> {

    private final LocationRepository cacheRepository;

    public DataSyncInteractor(Scheduler subscribeScheduler, Scheduler testScheduler, LocationRepository cacheRepository) {
        super(subscribeScheduler, testScheduler);
        this.cacheRepository = cacheRepository;
    }

    @Override
    protected Completable buildUseCase(Void params) {
        return syncData(params);
    }

    protected Completable syncData(Void p) {
        return cacheRepository.startLocating();
    }
}
