package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import java.util.Map;

/**
 * Forwards the map to the data repository's saveProcessInfo and passes on its Boolean result.
 */
public class MapQueryInteractor extends ObservableUseCase<Map<String, Object>, Boolean> {

    private final JtcDataRepository dataRepository;

    public MapQueryInteractor(q subscribeScheduler, q testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    /**
     * The map is passed through with no checks or changes.
     */
    protected r<Boolean> queryWithParams(Map<String, Object> params) {
        return dataRepository.saveProcessInfo(params);
    }

    @Override
    protected r<Boolean> buildUseCase(Map<String, Object> params) {
        return queryWithParams(params);
    }
}
