package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.BatchInfo;

import java.util.Map;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class GetBatchUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public GetBatchUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                              JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    public Single<BatchInfo> fetchBatchInfo(Map<String, Object> params) {
        return dataSource.getBatch(params);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // The cast is unchecked, so any Map passes regardless of its key and value types. A
        // non-Map throws ClassCastException, and null reaches getBatch.
        Map paramsMap = (Map) params;
        return fetchBatchInfo(paramsMap);
    }

}
