/*
 * Wraps a BindDataRepository as a single-result use case: the SingleUseCase base takes both
 * schedulers, and buildUseCase hands each request straight to bindData.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.web.request.BindDataRequest;

/**
 * Takes a BindDataRequest and yields a Single<String> from the repository.
 */
public class BindDataUseCase extends SingleUseCase<String, BindDataRequest> {
    private final BindDataRepository repository;

    public BindDataUseCase(Scheduler useCaseExecutor, Scheduler postExecutionThread, BindDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }


    @Override
    protected Single<String> buildUseCase(BindDataRequest request) {
        // The request goes through unchanged, null included, and is not checked here.
        return repository.bindData(request);
    }
}
