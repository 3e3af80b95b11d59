/*
 * Serves LoadMoreNoticesUseCase instances through Dagger's Factory interface. get() takes one
 * value each from the subscribe-scheduler, observe-scheduler and repository providers, evaluated
 * left to right, and builds a new use case with them. It returns the use case after the stored
 * MembersInjector has run on it. The factory keeps no instance, so every get() yields a separate
 * object. The constructor and create(), which wraps it, only store the four references, and these
 * never change afterwards.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Returns a new LoadMoreNoticesUseCase on each get(), with member injection applied. Instances are
 * never reused across calls.
 */
public final class LoadMoreNoticesUseCaseFactory implements Factory<LoadMoreNoticesUseCase> {

    private static final boolean $assertionsOff;
    /**
     * Called on each new LoadMoreNoticesUseCase after construction; the injected object is the one
     * get() returns.
     */
    private final MembersInjector<LoadMoreNoticesUseCase> presenterProvider;
    /**
     * Asked on every get() for the first Scheduler argument.
     */
    private final Provider<Scheduler> subscribeScheduler;
    /**
     * Asked on every get() for the second Scheduler argument.
     */
    private final Provider<Scheduler> observeScheduler;
    /**
     * Asked on every get(), last, for the repository whose loadNotices the use case calls.
     */
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, so every null check in the constructor is skipped and none can throw.
        $assertionsOff = true;
    }

    public LoadMoreNoticesUseCaseFactory(
            MembersInjector<LoadMoreNoticesUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // A null provider is accepted silently and shows up only as a NullPointerException inside
        // get().
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!$assertionsOff && subscribeScheduler == null) {
            throw new AssertionError();
        }
        this.subscribeScheduler = subscribeScheduler;
        if (!$assertionsOff && observeScheduler == null) {
            throw new AssertionError();
        }
        this.observeScheduler = observeScheduler;
        if (!$assertionsOff && dataSourceProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LoadMoreNoticesUseCase get() {
        // subscribeScheduler and observeScheduler are both Scheduler, so swapping them here would still compile
        // without any warning.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new LoadMoreNoticesUseCase(
                        subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
    }

    /**
     * Only wraps the constructor; callers may use either.
     */
    public static Factory<LoadMoreNoticesUseCase> create(
            MembersInjector<LoadMoreNoticesUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new LoadMoreNoticesUseCaseFactory(
                presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
    }
}
