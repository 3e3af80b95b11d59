/*
 * Saves process data through the repository and reports the outcome as a Single of Boolean.
 * buildUseCase receives the typed map from SingleUseCase and calls saveProcessInfo, which forwards
 * it to the repository.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import java.util.Map;

/**
 * Forwards the map to the data repository's saveProcessInfo and passes on its Boolean result.
 */
public class SaveProcessInfoUseCase extends SingleUseCase<Boolean, Map<String, Object>> {

    private final JtcDataRepository dataRepository;

    public SaveProcessInfoUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.dataRepository = dataRepository;
    }

    /**
     * The map is passed through with no checks or changes.
     */
    protected Single<Boolean> saveProcessInfo(Map<String, Object> params) {
        return dataRepository.saveProcessInfo(params);
    }

    @Override
    protected Single<Boolean> buildUseCase(Map<String, Object> params) {
        // Because the type parameter is a Map of String to Object, no cast happens here, unlike
        // the raw casts in the UseCase subclasses.
        return saveProcessInfo(params);
    }
}
