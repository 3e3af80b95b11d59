package com.jd.jtc.core.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * This is a base presenter of the MVP structure, implements {@link Presenter},
 * compatible with Lifecycle.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    /**
     * Weak reference to the attached view.
     */
    private WeakReference<V>    viewReference;

    @CallSuper
    @MainThread
    @Override
    public void attachView(V view) {
        // Only a weak reference is kept, so the presenter does not keep the view alive. A second
        // attach replaces the earlier reference without clearing it.
        this.viewReference = new WeakReference<>(view);
    }

    @CallSuper
    @MainThread
    @Override
    public void detachView() {
        if(this.viewReference != null) {
            // With no view attached, detachView only leaves the reference null.
            this.viewReference.clear();
        }

        this.viewReference = null;
    }

    public final boolean isViewAttached() {
        // False after detach and also once the view has been collected.
        return this.viewReference != null && this.viewReference.get() != null;
    }

    public final @NonNull V getView() {
        // Returns null when detached or when the view has been collected, so callers check
        // isViewAttached first.
        if(this.viewReference == null) return null;

        return this.viewReference.get();
    }
}
