/*
 * Loads a list of ProcessResult for a parameter map. buildUseCase casts its Object argument to a
 * raw Map and calls fetchProcessResults, which forwards the map to getProcessResults and returns
 * that Single unchanged.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.ProcessResult;

import java.util.List;
import java.util.Map;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class GetProcessResultsUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public GetProcessResultsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                                  JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    /**
     * Callable directly with a typed map, bypassing the cast in buildUseCase; an empty map is
     * forwarded just like any other.
     */
    public Single<List<ProcessResult>> fetchProcessResults(Map<String, Object> params) {
        return dataSource.getProcessResults(params);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // The cast is unchecked, so any Map is accepted whatever it holds. A non-Map throws
        // ClassCastException, and null is passed on to getProcessResults.
        Map paramsMap = (Map) params;
        return fetchProcessResults(paramsMap);
    }

}
