/*
 * Supplies GetBatchUseCase objects through Dagger's Factory interface. Each get() takes one value
 * each from the subscribe-scheduler, observe-scheduler and repository providers, in that order. It
 * builds the use case from them and passes the new object through the stored MembersInjector
 * before returning it. The four references are set once in the constructor, which create() merely
 * calls, and are only read afterwards, so one factory can serve any number of get() calls.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Creates a new GetBatchUseCase on each get() and runs member injection on it. No instance is
 * cached or reused.
 */
public final class GetBatchUseCaseFactory implements Factory<GetBatchUseCase> {

    private static final boolean $assertionsOff;
    /**
     * Applied to every new GetBatchUseCase inside get(); get() returns that same instance.
     */
    private final MembersInjector<GetBatchUseCase> presenterProvider;
    /**
     * Read on each get(); its value fills the first Scheduler slot of the GetBatchUseCase
     * constructor.
     */
    private final Provider<Scheduler> subscribeScheduler;
    /**
     * Read on each get(); its value fills the second Scheduler slot.
     */
    private final Provider<Scheduler> observeScheduler;
    /**
     * Read on each get(), after both schedulers; whether repeated calls yield one shared
     * repository depends on how this provider is bound.
     */
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, which makes every null check in the constructor a no-op.
        $assertionsOff = true;
    }

    public GetBatchUseCaseFactory(
            MembersInjector<GetBatchUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // This never throws. A null provider is kept and causes a NullPointerException on the
        // first get().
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
    public GetBatchUseCase get() {
        // The two scheduler providers share the type Scheduler, so passing them in the wrong order
        // would still compile and run.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new GetBatchUseCase(
                        subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
    }

    /**
     * Only forwards to the constructor and adds no checks of its own.
     */
    public static Factory<GetBatchUseCase> create(
            MembersInjector<GetBatchUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new GetBatchUseCaseFactory(
                presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
    }
}
