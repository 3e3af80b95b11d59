package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.model.BindListResult;
import com.jd.jtc.data.web.request.QueryBindListRequest;

/**
 * Passes the QueryBindListRequest unchanged to the bind repository's queryBindList and emits its
 * BindListResult. The request is not validated here.
 */
public class BindListInteractor extends ObservableUseCase<QueryBindListRequest, BindListResult> {

    private final BindDataRepository bindRepository;

    public BindListInteractor(q subscribeScheduler, q testScheduler, BindDataRepository bindRepository) {
        super(subscribeScheduler, testScheduler);
        this.bindRepository = bindRepository;
    }

    @Override
    protected r<BindListResult> buildUseCase(QueryBindListRequest params) {
        return queryBindList(params);
    }

    protected r<BindListResult> queryBindList(QueryBindListRequest p) {
        return bindRepository.queryBindList(p);
    }
}
