package com.jd.jtc.data.interactor;

import a.a.b_2;
import a.a.q;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.location.LocationRepository;

/**
 * Completes with whatever startLocating on the LocationRepository returns. Its Void input can only
 * be null.
 */
public class DataSyncInteractor extends CompletableUseCase<Void> {

    private final LocationRepository cacheRepository;

    public DataSyncInteractor(q subscribeScheduler, q testScheduler, LocationRepository cacheRepository) {
        super(subscribeScheduler, testScheduler);
        this.cacheRepository = cacheRepository;
    }

    @Override
    protected b_2 buildUseCase(Void params) {
        return syncData(params);
    }

    protected b_2 syncData(Void p) {
        return cacheRepository.startLocating();
    }
}
