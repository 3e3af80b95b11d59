/*
 * In-process event bus over a serialized PublishSubject, so posts from several threads are
 * delivered in order. Subscribers filter events by class.
 */
package com.jd.jtc.core.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    public <T> Observable<T> observeOfType(final Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public void post(final Object event) {
        // With no subscriber the event is dropped, not buffered.
        if (subject.hasObservers()) {
            subject.onNext(event);
        }
    }
}
