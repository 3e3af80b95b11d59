package com.jd.jtc.core.mvp.usecase;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * Completable use case abstraction.
 * @param <P> generic type of parameters
 */
public abstract class CompletableUseCase<P>
        extends SchedulingUseCase<Completable, Void, P> {

    public CompletableUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Execute the use case.
     * @param param use case parameters
     * @return  the use case
     */
    public final Completable    execute(P param) {
        // Passes itself to compose, so every built Completable gets the schedulers; subclasses
        // only build the work.
        return buildUseCase(param).compose(this);
    }

    /**
     * Actual method to build a use case.
     * @param param use case parameters
     * @return  the use case
     */
    protected abstract Completable    buildUseCase(P param);
}
