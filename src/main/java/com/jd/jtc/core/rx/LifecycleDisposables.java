/*
 * Groups RxJava disposables by lifecycle state, giving each state its own CompositeDisposable in a
 * concurrent map. addDisposable puts a disposable into its state's group and creates a new group
 * when none exists or the old one is disposed. disposeUpTo disposes and removes the group for a
 * state and for the states after it.
 */
package com.jd.jtc.core.rx;

import android.arch.lifecycle.Lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LifecycleDisposables {
    private final Map<Lifecycle.State, CompositeDisposable> disposables;

    public LifecycleDisposables() {
        this(3);
    }

    public LifecycleDisposables(int capacity) {
        disposables = new ConcurrentHashMap<>(capacity);
    }

    private void disposeEvent(Lifecycle.State event) {
        CompositeDisposable eventDisposables = disposables.get(event);
        if (eventDisposables != null) {
            if (!eventDisposables.isDisposed()) {
                eventDisposables.dispose();
            }
            // Removing the entry lets the next addDisposable for this state start a fresh group.
            disposables.remove(event);
        }
    }

    // Disposes the given state's disposables and those of every later state.
    public void disposeUpTo(Lifecycle.State maxEvent) {
        // The cases fall through: CREATED clears all three groups, STARTED clears STARTED and
        // RESUMED, and INITIALIZED or DESTROYED clear nothing.
        switch (maxEvent) {
            case CREATED:
                disposeEvent(Lifecycle.State.CREATED);
            case STARTED:
                disposeEvent(Lifecycle.State.STARTED);
            case RESUMED:
                disposeEvent(Lifecycle.State.RESUMED);
            default:
                break;
        }
    }

    public void addDisposable(Lifecycle.State event, Disposable disposable) {
        CompositeDisposable eventDisposables = disposables.get(event);
        if (eventDisposables != null && !eventDisposables.isDisposed()) {
            eventDisposables.add(disposable);
            return;
        }
        // A disposed composite is replaced rather than reused, because RxJava disposes anything
        // added to an already disposed composite straight away.
        eventDisposables = new CompositeDisposable();
        eventDisposables.add(disposable);
        disposables.put(event, eventDisposables);
    }
}
