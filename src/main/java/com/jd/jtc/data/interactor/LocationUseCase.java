package com.jd.jtc.data.interactor;

import a.a.h_2;
import a.a.q;
import com.baidu.location.c_2;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.location.LocationRepository;

public class LocationUseCase extends ObservableUseCase<c_2, Void> {
    private final LocationRepository repository;

    public LocationUseCase(q useCaseExecutor,
                           q postExecutionThread,
                           LocationRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Each build asks getLastLocation for a new h_2 of c_2. The Void argument is always null.
     */
    @Override
    protected h_2<c_2> buildUseCase(Void aVoid) {
        return repository.getLastLocation();
    }
}
