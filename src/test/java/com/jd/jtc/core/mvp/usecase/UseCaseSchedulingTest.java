/*
 * Checks, for the Single, Observable and Completable use case kinds, that building and subscribing
 * runs no work until the io TestScheduler is triggered, and that no result reaches the observers
 * until the main one is. Each use case body goes through job, which records its name in the shared
 * work list, so the list shows whether the bodies ran and in what order.
 */
package com.jd.jtc.core.mvp.usecase;

import static org.junit.Assert.assertEquals;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The work runs on the subscribe scheduler and the result arrives on the observe scheduler, for
 * each use case kind.
 */
public class UseCaseSchedulingTest {
    /**
     * Virtual-time schedulers: queued actions run only when triggerActions is called, and then on
     * the test thread.
     */
    private final TestScheduler io = new TestScheduler();
    private final TestScheduler main = new TestScheduler();
    /**
     * Shared by all three use cases, so the order of its entries follows the order in which io ran
     * the queued subscriptions.
     */
    private final List<String> work = new ArrayList<>();

    /**
     * Wraps the use case body; calling it is the only write to work, so an entry proves that body
     * ran.
     */
    private Callable<String> job(final String name) {
        return new Callable<String>() {
            @Override public String call() {
                work.add(name);
                return name;
            }
        };
    }

    @Test
    public void workRunsOnTheSubscribeSchedulerAndResultsArriveOnTheObserveScheduler() {
        UseCase<String, String> single = new UseCase<String, String>(io, main) {
            @Override protected Single<String> buildUseCase(String param) {
                return Single.fromCallable(job(param));
            }
        };
        ObservableUseCase<String, String> observable = new ObservableUseCase<String, String>(io, main) {
            @Override protected Observable<String> buildUseCase(String param) {
                return Observable.fromCallable(job(param));
            }
        };
        CompletableUseCase<String> completable = new CompletableUseCase<String>(io, main) {
            @Override protected Completable buildUseCase(final String param) {
                return Completable.fromCallable(job(param));
            }
        };

        // test() subscribes at once, but the subscription itself is queued on io, so the list is
        // still empty afterwards.
        TestObserver<String> singleResult = single.buildObservable("single").test();
        TestObserver<String> observableResult = observable.buildObservable("observable").test();
        TestObserver<Void> completableResult = completable.buildObservable("completable").test();
        assertEquals(0, work.size());

        // Runs the three queued subscriptions in subscribe order; their results are now queued on
        // main, so no observer has seen anything yet.
        io.triggerActions();
        assertEquals(Arrays.asList("single", "observable", "completable"), work);
        singleResult.assertNoValues();
        observableResult.assertNoValues();
        completableResult.assertNotComplete();

        // Delivers the queued results; Completable.fromCallable drops the callable's value, so
        // only completion reaches its observer.
        main.triggerActions();
        singleResult.assertValue("single");
        observableResult.assertValue("observable").assertComplete();
        completableResult.assertComplete();
    }
}
