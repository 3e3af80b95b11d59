/*
 * Hands out NoticeDetailUseCase objects via Dagger's Factory interface. get() pulls, in order, a
 * subscribe scheduler, an observe scheduler and a repository from the stored providers and builds
 * a new use case from them. It returns the use case once the stored MembersInjector has run on it.
 * The four references are captured by the constructor, which create() calls, and are never
 * reassigned, so the same factory can answer any number of get() calls.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Creates a new NoticeDetailUseCase on every get() and runs member injection on it. Nothing is cached
 * between calls.
 */
public final class NoticeDetailUseCaseFactory implements Factory<NoticeDetailUseCase> {

    private static final boolean $assertionsOff;
    /**
     * Injects members into each new NoticeDetailUseCase after construction; get() returns the
     * injected object.
     */
    private final MembersInjector<NoticeDetailUseCase> presenterProvider;
    /**
     * Supplies the first Scheduler argument on each get().
     */
    private final Provider<Scheduler> subscribeScheduler;
    /**
     * Supplies the second Scheduler argument on each get().
     */
    private final Provider<Scheduler> observeScheduler;
    /**
     * Supplies, after both schedulers, the repository that fetchNotice calls.
     */
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, so the constructor's null checks are never evaluated to a throw.
        $assertionsOff = true;
    }

    public NoticeDetailUseCaseFactory(
            MembersInjector<NoticeDetailUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // This never fires. A null provider is stored and causes a NullPointerException when get()
        // first runs.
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
    public NoticeDetailUseCase get() {
        // Both scheduler providers are Scheduler, so the argument order here is not enforced by the
        // compiler.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new NoticeDetailUseCase(
                        subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
    }

    /**
     * Forwards to the constructor with the arguments in the same order.
     */
    public static Factory<NoticeDetailUseCase> create(
            MembersInjector<NoticeDetailUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new NoticeDetailUseCaseFactory(
                presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
    }
}
