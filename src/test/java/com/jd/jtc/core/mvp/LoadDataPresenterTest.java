/*
 * Tests LoadDataPresenter on the plain JVM with a RecordingView that logs showLoading, hideLoading
 * and showError as strings and owns a LifecycleRegistry. One test checks that bindLoading wraps
 * Single, Observable and Completable streams in show and hide calls, and that ErrorConsumer
 * reports errors between them. The other drives the registry through its events to show that bound
 * streams are disposed once their bound state is left.
 */
package com.jd.jtc.core.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LoadDataPresenterTest {
    static class RecordingView implements MvpView {
        /**
         * The registry moves only when the test calls handleLifecycleEvent, so the test controls
         * when the presenter sees each event.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final List<String> calls = new ArrayList<>();

        @Override public Lifecycle getLifecycle() { return lifecycle; }
        @Override public void showError(Throwable throwable) { calls.add("error " + throwable.getMessage()); }
        @Override public void showLoading() { calls.add("show"); }
        @Override public void hideLoading() { calls.add("hide"); }
    }

    private final LoadDataPresenter<RecordingView> presenter = new LoadDataPresenter<>();
    private final RecordingView view = new RecordingView();
    private final Consumer<Object> ignore = new Consumer<Object>() {
        @Override public void accept(Object o) {
        }
    };

    @Test
    public void loadingIsShownWhileEachStreamKindRuns() {
        // The view is attached so the loading callbacks land in calls.
        presenter.attachView(view);

        Single.just(1).compose(presenter.<Integer>bindLoading()).test().assertValue(1);
        Observable.just(1, 2).compose(presenter.<Integer>bindLoading()).test().assertValues(1, 2);
        Completable.complete().compose(presenter.bindLoading()).test().assertComplete();
        // The failing Single is subscribed with ErrorConsumer, whose report must fall between the
        // stream's show and hide.
        Single.error(new IOException("offline")).compose(presenter.bindLoading())
                .subscribe(ignore, presenter.new ErrorConsumer());

        // Three show and hide pairs for the successful streams, then the failed Single with its
        // error message between show and hide.
        assertEquals(Arrays.asList("show", "hide", "show", "hide", "show", "hide", "show", "error offline", "hide"),
                view.calls);
    }

    @Test
    public void boundStreamsAreDisposedWhenTheirLifecycleStateIsLeft() {
        // Added as an observer so the presenter follows the registry's events.
        view.lifecycle.addObserver(presenter);
        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        PublishSubject<Integer> whileResumed = PublishSubject.create();
        SingleSubject<Integer> single = SingleSubject.create();
        PublishSubject<Integer> observable = PublishSubject.create();
        CompletableSubject completable = CompletableSubject.create();
        // Bound to RESUMED, this subscription must end on ON_PAUSE, the first event that leaves
        // that state.
        whileResumed.compose(presenter.<Integer>bindToLifecycle(Lifecycle.State.RESUMED)).subscribe();
        single.compose(presenter.<Integer>bindUntilDestroy()).subscribe();
        observable.compose(presenter.<Integer>bindUntilDestroy()).subscribe();
        completable.compose(presenter.bindUntilDestroy()).subscribe();

        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        assertFalse(whileResumed.hasObservers());
        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // ON_STOP leaves STARTED but not CREATED, so the bindUntilDestroy streams still have
        // observers.
        assertTrue(single.hasObservers() && observable.hasObservers() && completable.hasObservers());

        view.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // ON_DESTROY disposes all three kinds of bindUntilDestroy stream.
        assertFalse(single.hasObservers() || observable.hasObservers() || completable.hasObservers());
    }
}
