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
    private final MembersInjector<LoadMoreNoticesUseCase> presenterProvider;
    private final Provider<Scheduler> mainScheduler;
    private final Provider<Scheduler> ioScheduler;
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, so every null check in the constructor is skipped and none can throw.
        $assertionsOff = true;
    }

    public LoadMoreNoticesUseCaseFactory(
            MembersInjector<LoadMoreNoticesUseCase> presenterProvider,
            Provider<Scheduler> mainScheduler,
            Provider<Scheduler> ioScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // A null provider is accepted silently and shows up only as a NullPointerException inside
        // get().
        if (!$assertionsOff && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
        if (!$assertionsOff && mainScheduler == null) {
            throw new AssertionError();
        }
        this.mainScheduler = mainScheduler;
        if (!$assertionsOff && ioScheduler == null) {
            throw new AssertionError();
        }
        this.ioScheduler = ioScheduler;
        if (!$assertionsOff && dataSourceProvider == null) {
            throw new AssertionError();
        }
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public LoadMoreNoticesUseCase get() {
        // mainScheduler and ioScheduler are both Scheduler, so swapping them here would still compile
        // without any warning.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new LoadMoreNoticesUseCase(
                        mainScheduler.get(), ioScheduler.get(), dataSourceProvider.get()));
    }

    public static Factory<LoadMoreNoticesUseCase> create(
            MembersInjector<LoadMoreNoticesUseCase> presenterProvider,
            Provider<Scheduler> mainScheduler,
            Provider<Scheduler> ioScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new LoadMoreNoticesUseCaseFactory(
                presenterProvider, mainScheduler, ioScheduler, dataSourceProvider);
    }
}
