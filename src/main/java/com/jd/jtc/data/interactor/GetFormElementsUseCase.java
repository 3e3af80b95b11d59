package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.FormElement;

import java.util.List;

public class GetFormElementsUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public GetFormElementsUseCase(io.reactivex.Scheduler subscribeScheduler, io.reactivex.Scheduler observeScheduler,
                                JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    public io.reactivex.Single<List<FormElement>> fetchFormElements(Long processId) {
        return dataSource.getFormElements(processId);
    }

    @Override
    protected io.reactivex.Single buildUseCase(Object params) {
        // params must be a Long. An Integer such as 5 throws ClassCastException, since boxed types
        // are not converted. Null passes through to getFormElements.
        Long processId = (Long) params;
        return fetchFormElements(processId);
    }
}
