package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.BatchInfo;

import java.util.List;

public class BatchInfoUseCase extends SingleUseCase<List<BatchInfo>, String> {
    private final JtcDataRepository repository;
    /**
     * Starts at 1 and keeps the last setBusinessId value, since nothing resets it. It is read when
     * buildUseCase runs.
     */
    private int businessId = 1;

    public BatchInfoUseCase(Scheduler useCaseExecutor,
                            Scheduler postExecutionThread,
                            JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Single<List<BatchInfo>> buildUseCase(String date) {
        return repository.loadBatches(date, businessId);
    }

    /**
     * Not range-checked: setBusinessId(0) leads to loadBatches(date, 0).
     */
    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }
}
