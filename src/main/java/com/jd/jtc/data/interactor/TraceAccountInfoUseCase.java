package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.TraceAccountInfo;

public class TraceAccountInfoUseCase extends SingleUseCase<TraceAccountInfo, Void> {
    private final JtcDataRepository repository;

    public TraceAccountInfoUseCase(q useCaseExecutor,
                                   q postExecutionThread,
                                   JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The Void argument can only be null and is ignored. Every build calls getTraceAccount again,
     * with no caching here.
     */
    @Override
    protected r<TraceAccountInfo> buildUseCase(Void aVoid) {
        return repository.getTraceAccount();
    }
}
