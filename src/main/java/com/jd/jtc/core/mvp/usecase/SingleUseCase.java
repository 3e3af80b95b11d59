package com.jd.jtc.core.mvp.usecase;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Single use case abstraction.
 * @param <R> result type
 * @param <P> generic type of parameters
 */
public abstract class SingleUseCase<R, P>
        extends SchedulingUseCase<Single<R>, R, P> implements SingleTransformer<R, R> {

    public SingleUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Execute the use case.
     * @param param use case parameters
     * @return  the use case
     */
    public final Single<R> execute(P param) {
        return buildUseCase(param).compose(this);
    }

    @Override
    public SingleSource<R> apply(Single<R> upstream) {
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    /**
     * Actual method to build a use case.
     * @param param use case parameters
     * @return  the use case
     */
    protected abstract Single<R> buildUseCase(P param);
}
