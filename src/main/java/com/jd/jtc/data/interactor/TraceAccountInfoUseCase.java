/*
 * Fetches the trace account record as a single-result use case: buildUseCase ignores its Void
 * argument and returns getTraceAccount() from the JtcDataRepository.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.TraceAccountInfo;

public class TraceAccountInfoUseCase extends SingleUseCase<TraceAccountInfo, Void> {
    private final JtcDataRepository repository;

    public TraceAccountInfoUseCase(Scheduler useCaseExecutor,
                                   Scheduler postExecutionThread,
                                   JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Single<TraceAccountInfo> buildUseCase(Void aVoid) {
        // Nothing is read from the argument, so null is fine, and the repository's Single is
        // returned without added operators.
        return repository.getTraceAccount();
    }
}
