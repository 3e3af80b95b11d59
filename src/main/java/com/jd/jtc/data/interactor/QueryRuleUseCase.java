package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.model.QueryRule;

public final class QueryRuleUseCase extends SingleUseCase<QueryRule, String> {
    private final BindDataRepository repository;

    public QueryRuleUseCase(q useCaseExecutor, q postExecutionThread,
                            BindDataRepository bindDataRepository) {
        super(useCaseExecutor, postExecutionThread);

        this.repository = bindDataRepository;
    }

    /**
     * Declared public, so other classes can call it directly; each call returns whatever
     * queryRule() gives.
     */
    @Override
    public r<QueryRule> buildUseCase(String s) {
        return repository.queryRule();
    }
}
