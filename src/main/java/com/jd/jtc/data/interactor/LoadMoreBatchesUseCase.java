/*
 * Loads a further list of BatchInfo through the repository's loadBatchesFromParams. buildUseCase
 * takes the request map as an Object, casts it to a raw Map and passes it to fetchBatchInfoList,
 * which returns the repository's Single untouched.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.BatchInfo;

import java.util.List;
import java.util.Map;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class LoadMoreBatchesUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public LoadMoreBatchesUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                                  JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    /**
     * The map is handed to loadBatchesFromParams unchanged. Null is not rejected here.
     */
    public Single<List<BatchInfo>> fetchBatchInfoList(Map<String, Object> presenterParams) {
        return dataSource.loadBatchesFromParams(presenterParams);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // Unchecked cast: any Map passes whatever it contains. A non-Map throws ClassCastException
        // when the use case is built.
        Map presenterParams = (Map) params;
        // A null params value survives the cast above and so reaches loadBatchesFromParams through
        // fetchBatchInfoList.
        return fetchBatchInfoList(presenterParams);
    }
}
