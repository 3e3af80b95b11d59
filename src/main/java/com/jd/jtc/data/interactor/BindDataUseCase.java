package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.web.request.BindDataRequest;

/**
 * Takes a BindDataRequest and yields an r<String> from the repository.
 */
public class BindDataUseCase extends SingleUseCase<String, BindDataRequest> {
    private final BindDataRepository repository;

    public BindDataUseCase(q useCaseExecutor, q postExecutionThread, BindDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }


    /**
     * Passes the request to bindData unchanged, with no local check, so a null request reaches the
     * repository as is.
     */
    @Override
    protected r<String> buildUseCase(BindDataRequest request) {
        return repository.bindData(request);
    }
}
