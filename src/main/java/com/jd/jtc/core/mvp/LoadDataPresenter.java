package com.jd.jtc.core.mvp;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.MainThread;

import com.jd.jtc.core.rx.LifecycleDisposables;
import timber.log.Timber;

/**
 * A base presenter for presenter of data loading, containing general methods used when
 * loading data.
 */
public class LoadDataPresenter<V extends MvpView> extends BasePresenter<V> {

    /**
     * Default lifecycle state restriction for bound disposables.
     */
    private static final Lifecycle.State initialState = Lifecycle.State.CREATED;

    /**
     * One set per presenter, filled by addDisposable and drained by onEvent.
     */
    private final LifecycleDisposables  disposables;

    public LoadDataPresenter() {
        this.disposables = new LifecycleDisposables();
    }

    /**
     * Create a new {@link StateBoundTransformer new transformer} for binding the observer/observable
     * to the presenter's {@link LifecycleDisposables lifecycle disposables}.
     * @param state lifecycle state restriction
     * @param <T> generic type of observable/observer
     * @return a new transformer
     * @see StateBoundTransformer
     * @see LifecycleDisposables
     */
    protected <T> StateBoundTransformer<T>  bindToLifecycle(Lifecycle.State state) {
        // Each call gives a new transformer holding its own state restriction.
        return new StateBoundTransformer<>(state);
    }

    /**
     * Bind an disposable to the presenter's {@link LifecycleDisposables lifecycle disposables}.
     * The same as calling {@link #addDisposable(Lifecycle.State, Disposable)} with default state restriction.
     * @param disposable the disposable to be bound
     */
    protected void addDisposable(Disposable disposable) {
        // CREATED is the default, so a disposable added here lasts until ON_DESTROY.
        addDisposable(initialState, disposable);
    }

    /**
     * Bind a disposable to the presenter's {@link LifecycleDisposables lifecycle disposables}
     * specifying its lifecycle state restriction.
     * @param state state restriction of lifecycle
     * @param disposable the disposable to be bound
     */
    protected void addDisposable(Lifecycle.State state, Disposable disposable) {
        this.disposables.addDisposable(state, disposable);
    }

    @MainThread
    protected void showError(Throwable e) {
        // Ignored when no view is attached, so a late result after detach has no effect.
        if(isViewAttached()) {
            getView().showError(e);
        }
    }

    @MainThread
    protected void showLoading() {
        if(isViewAttached()) {
            getView().showLoading();
        }
    }

    @MainThread
    protected void hideLoading() {
        if(isViewAttached()) {
            getView().hideLoading();
        }
    }

    /**
     * Create a new transformer that binds the observable/observer to a loading view.
     * @param <T> generic type of observer/observable
     * @return  a new loading view binding transformer
     * @see LoadingTransformer
     */
    protected <T> LoadingTransformer<T> bindLoading() {
        return new LoadingTransformer<>();
    }

    /**
     * Create a new transformer that binds the observable/observer to a lifecycle until
     * the presenter is destroyed.
     * @param <T> generic type of observer/observable
     * @return a new state bound transformer
     * @see StateBoundTransformer
     */
    protected <T> StateBoundTransformer<T>    bindUntilDestroy() {
        // Ends only on ON_DESTROY, because onEvent matches CREATED only there.
        return bindToLifecycle(initialState);
    }

    /*
     * Disposes the disposables bound to the lifecycle state being left.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        // Each closing event matches the state it leaves: pause leaves RESUMED, stop leaves
        // STARTED, destroy leaves CREATED. Opening events and ON_ANY dispose nothing.
        switch (event) {
            case ON_CREATE:
            case ON_START:
            case ON_RESUME:
                return;
            case ON_PAUSE:
                this.disposables.disposeUpTo(Lifecycle.State.RESUMED);
                break;
            case ON_STOP:
                this.disposables.disposeUpTo(Lifecycle.State.STARTED);
                break;
            case ON_DESTROY:
                this.disposables.disposeUpTo(Lifecycle.State.CREATED);
                break;
            case ON_ANY:
            default:
                return;
        }
    }

    /**
     * Consumer of errors that logs them and shows them on the view.
     */
    public class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(Throwable throwable) {
            Timber.d(throwable, "show error view ...");
            // showError does nothing without an attached view, so an error after detach has no
            // visible effect.
            showError(throwable);
        }
    }

    /**
     * Transformer for adding the subscription's {@link Disposable} to {@link LifecycleDisposables}.
     * @param <T> generic type of 'observer'
     */
    public class StateBoundTransformer<T>
            implements CompletableTransformer, ObservableTransformer<T, T>, SingleTransformer<T, T> {
        /**
         * Fixed at construction; every subscription through this transformer is registered under
         * this state.
         */
        private final Lifecycle.State    state;

        /*package*/StateBoundTransformer(Lifecycle.State state) {
            this.state = state;
        }

        /**
         * Non-static inner class, so it reaches the enclosing presenter's addDisposable.
         */
        private class StateDisposableConsumer implements Consumer<Disposable> {

            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs on every subscribe, so each subscription adds its own disposable, even when
                // one transformer is reused.
                addDisposable(StateBoundTransformer.this.state, disposable);
            }
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            // The disposable is only known once a subscriber subscribes, so it is registered here,
            // not when the transformer is built.
            return upstream.doOnSubscribe(new StateDisposableConsumer());
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.doOnSubscribe(new StateDisposableConsumer());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.doOnSubscribe(new StateDisposableConsumer());
        }
    }

    /**
     * Transformer for handling operation of observing/observable of the loading view.
     * @param <T> generic type of 'observer'
     */
    public class LoadingTransformer<T>
            implements CompletableTransformer, ObservableTransformer<T, T>, SingleTransformer<T, T> {
        /*package*/ LoadingTransformer() {
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            // Every apply makes a new consumer and action, so one LoadingTransformer can wrap
            // several streams.
            return upstream.doOnSubscribe(new ShowLoadingConsumer()).doFinally(new HideLoadingAction());
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.doOnSubscribe(new ShowLoadingConsumer()).doFinally(new HideLoadingAction());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.doOnSubscribe(new ShowLoadingConsumer()).doFinally(new HideLoadingAction());
        }
    }

    /**
     * Loading is shown as each subscriber subscribes, before the upstream does any work.
     */
    protected class ShowLoadingConsumer implements Consumer<Disposable> {

        @Override
        public void accept(Disposable disposable) throws Exception {
            Timber.d("show loading view ...");
            showLoading();
        }
    }

    protected class HideLoadingAction implements Action {

        @Override
        public void run() {
            Timber.d("hide loading view.");
            // Ignored when no view is attached, like showLoading.
            hideLoading();
        }
    }
}
