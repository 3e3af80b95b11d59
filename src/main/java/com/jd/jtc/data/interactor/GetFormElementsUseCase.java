/*
 * Turns a process id into the repository's Single of form elements. buildUseCase casts its untyped
 * argument to Long and delegates to fetchFormElements, which returns whatever Single
 * getFormElements gives back.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.FormElement;

import java.util.List;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class GetFormElementsUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public GetFormElementsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                                JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    /**
     * Public entry point that takes a typed Long and so bypasses the cast in buildUseCase; this
     * method applies no scheduler itself.
     */
    public Single<List<FormElement>> fetchFormElements(Long processId) {
        return dataSource.getFormElements(processId);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // params must be a Long. An Integer such as 5 throws ClassCastException, since boxed types
        // are not converted. Null passes through to getFormElements.
        Long processId = (Long) params;
        return fetchFormElements(processId);
    }
}
