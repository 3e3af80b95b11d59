package com.jd.jtc.data.interactor;

import a.a.b_2;
import a.a.q;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.location.LocationRepository;

/**
 * Completes with whatever stopLocating on the LocationRepository returns. The Void input can only
 * be null.
 */
public class CacheClearInteractor extends CompletableUseCase<Void> {

    private final LocationRepository cacheRepository;

    public CacheClearInteractor(q subscribeScheduler, q testScheduler, LocationRepository cacheRepository) {
        super(subscribeScheduler, testScheduler);
        this.cacheRepository = cacheRepository;
    }

    @Override
    protected b_2 buildUseCase(Void params) {
        return clearCache(params);
    }

    protected b_2 clearCache(Void p) {
        return cacheRepository.stopLocating();
    }
}
