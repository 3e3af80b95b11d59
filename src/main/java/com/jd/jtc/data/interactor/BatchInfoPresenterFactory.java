package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new BatchInfoPresenter on each get() and runs member injection on it. No instance is
 * cached or reused.
 */
public final class BatchInfoPresenterFactory implements Factory<BatchInfoPresenter> {

    private static final boolean $assertionsOff;
    private final MembersInjector<BatchInfoPresenter> presenterProvider;
    private final Provider<io.reactivex.Scheduler> mainScheduler;
    private final Provider<io.reactivex.Scheduler> ioScheduler;
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, which makes every null check in the constructor a no-op.
        $assertionsOff = true;
    }

    public BatchInfoPresenterFactory(
            MembersInjector<BatchInfoPresenter> presenterProvider,
            Provider<io.reactivex.Scheduler> mainScheduler,
            Provider<io.reactivex.Scheduler> ioScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // This never throws. A null provider is kept and causes a NullPointerException on the
        // first get().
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
    public BatchInfoPresenter get() {
        // The two scheduler providers share the type io.reactivex.Scheduler, so passing them in the wrong order
        // would still compile and run.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new BatchInfoPresenter(
                        mainScheduler.get(), ioScheduler.get(), dataSourceProvider.get()));
    }

    public static Factory<BatchInfoPresenter> create(
            MembersInjector<BatchInfoPresenter> presenterProvider,
            Provider<io.reactivex.Scheduler> mainScheduler,
            Provider<io.reactivex.Scheduler> ioScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new BatchInfoPresenterFactory(
                presenterProvider, mainScheduler, ioScheduler, dataSourceProvider);
    }
}
