/*
 * Wraps the bind data repository's bind-list query as a single-result use case. The constructor
 * hands both schedulers to the superclass, and the buildUseCase override and the public query
 * method return the same repository Single for a given request.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.web.request.QueryBindListRequest;

public class BindListInteractor extends SingleUseCase<BindListResult, QueryBindListRequest> {

    private final BindDataRepository bindRepository;

    public BindListInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, BindDataRepository bindRepository) {
        super(subscribeScheduler, observeScheduler);
        this.bindRepository = bindRepository;
    }

    @Override
    protected Single<BindListResult> buildUseCase(QueryBindListRequest params) {
        return queryBindList(params);
    }

    /**
     * Can be called directly; the request reaches the repository unchanged.
     */
    public Single<BindListResult> queryBindList(QueryBindListRequest p) {
        return bindRepository.queryBindList(p);
    }
}
