/*
 * Loads one QueryRule from a BindDataRepository as a single-result use case, and the String
 * argument plays no part in the query.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.model.QueryRule;

public final class QueryRuleUseCase extends SingleUseCase<QueryRule, String> {
    private final BindDataRepository repository;

    public QueryRuleUseCase(Scheduler useCaseExecutor, Scheduler postExecutionThread,
                            BindDataRepository bindDataRepository) {
        super(useCaseExecutor, postExecutionThread);

        this.repository = bindDataRepository;
    }

    /**
     * Public, and because the argument is ignored, any value, null included, gives the same
     * queryRule() call.
     */
    @Override
    public Single<QueryRule> buildUseCase(String s) {
        return repository.queryRule();
    }
}
