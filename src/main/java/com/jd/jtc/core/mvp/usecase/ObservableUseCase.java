package com.jd.jtc.core.mvp.usecase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Observable usecase abstraction.
 * @param <R> result type
 * @param <P> generic type of parameters
 */
public abstract class ObservableUseCase<R, P>
        extends SchedulingUseCase<Observable<R>, R, P> {

    public ObservableUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Execute the use case.
     * @param param use case parameters
     * @return  the use case
     */
    public final Observable<R> execute(P param) {
        // Passes itself to compose, so every built Observable gets the schedulers; subclasses only
        // build the work.
        return buildUseCase(param).compose(this);
    }

    /**
     * Actual method to build a use case.
     * @param param use case parameters
     * @return  the use case
     */
    protected abstract Observable<R>    buildUseCase(P param);
}
