package com.jd.jtc.core.mvp.usecase;

import io.reactivex.Scheduler;

/**
 * The Single use case as interactors that take an untyped parameter extend it.
 */
public abstract class UseCase<R, P> extends SingleUseCase<R, P> {

    public UseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }
}
