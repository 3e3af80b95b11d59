package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.BatchInfo;

import java.util.Map;

public class BatchInfoPresenter extends UseCase {

    private final JtcDataRepository dataSource;

    public BatchInfoPresenter(a.a.q mainScheduler, a.a.q ioScheduler,
                              JtcDataRepository dataSource) {
        super(mainScheduler, ioScheduler);
        this.dataSource = dataSource;
    }

    protected a.a.r<BatchInfo> fetchBatchInfo(Map<String, Object> params) {
        return dataSource.getBatch(params);
    }

    @Override
    protected a.a.r buildUseCase(Object params) {
        // The cast is unchecked, so any Map passes regardless of its key and value types. A
        // non-Map throws ClassCastException, and null reaches getBatch.
        Map paramsMap = (Map) params;
        return fetchBatchInfo(paramsMap);
    }

}
