package com.jd.jtc.core.mvp.usecase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import org.reactivestreams.Publisher;

/**
 * One object serves as Completable, Flowable and Observable transformer. T and P are not used in
 * this class.
 */
abstract class SchedulingUseCase<T, R, P>
        implements CompletableTransformer, FlowableTransformer<R, R>, ObservableTransformer<R, R> {

    protected final Scheduler observeScheduler;

    protected final Scheduler subscribeScheduler;

    public SchedulingUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public abstract T execute(P param);

    public final T buildObservable(P param) {
        return execute(param);
    }

    /**
     * Apply the use case with observeOn and subscribeOn.
     * @param upstream  the source observable
     * @return  the transformed observable
     */
    @Override
    public CompletableSource apply(Completable upstream) {

        // Takes the subscribe scheduler first, then the observe scheduler. The same two calls run
        // in every apply, so all three stream types get identical scheduling.
        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    /**
     * Apply the use case with observeOn and subscribeOn.
     * @param upstream  the source observable
     * @return  the transformed observable
     */
    @Override
    public ObservableSource<R> apply(Observable<R> upstream) {

        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }

    /**
     * Apply the use case with observeOn and subscribeOn.
     * @param upstream  the source observable
     * @return  the transformed observable
     */
    @Override
    public Publisher<R> apply(Flowable<R> upstream) {

        return upstream.subscribeOn(subscribeScheduler).observeOn(observeScheduler);
    }
}
