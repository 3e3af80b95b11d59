package com.jd.jtc.core.mvp.usecase;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

/**
 * Flowable use case abstraction.
 * @param <R> generic type of events
 * @param <P> generic type of parameters
 */
public abstract class FlowableUseCase<R, P>
        extends SchedulingUseCase<Flowable<R>, R, P> {

    public FlowableUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Execute the use case.
     * @param param use case parameters
     * @return  the use case
     */
    public final Flowable<R>    execute(P param) {
        // Passes itself to compose, so every built Flowable gets the schedulers; subclasses only
        // build the work.
        return buildUseCase(param).compose(this);
    }

    /**
     * Actual method to build a use case.
     * @param param use case parameters
     * @return  the use case
     */
    protected abstract Flowable<R>    buildUseCase(P param);
}
