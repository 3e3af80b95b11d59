package com.jd.jtc.data.interactor;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import com.baidu.location.BDLocation;
import com.jd.jtc.core.mvp.usecase.FlowableUseCase;
import com.jd.jtc.data.location.LocationRepository;

public class LocationUseCase extends FlowableUseCase<BDLocation, Void> {
    private final LocationRepository repository;

    public LocationUseCase(Scheduler useCaseExecutor,
                           Scheduler postExecutionThread,
                           LocationRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Each build asks getLastLocation for a new Flowable of BDLocation. The Void argument is always null.
     */
    @Override
    protected Flowable<BDLocation> buildUseCase(Void aVoid) {
        return repository.getLastLocation();
    }
}
