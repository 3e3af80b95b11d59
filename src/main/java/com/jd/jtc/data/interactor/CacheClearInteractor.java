package com.jd.jtc.data.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.location.LocationRepository;

/**
 * Completes with whatever stopLocating on the LocationRepository returns. The Void input can only
 * be null.
 */
public class CacheClearInteractor extends CompletableUseCase<Void> {

    private final LocationRepository cacheRepository;

    public CacheClearInteractor(Scheduler subscribeScheduler, Scheduler testScheduler, LocationRepository cacheRepository) {
        super(subscribeScheduler, testScheduler);
        this.cacheRepository = cacheRepository;
    }

    @Override
    protected Completable buildUseCase(Void params) {
        return clearCache(params);
    }

    protected Completable clearCache(Void p) {
        return cacheRepository.stopLocating();
    }
}
