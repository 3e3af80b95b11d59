/*
 * Provides GetProcessInfoUseCase instances to Dagger. get() draws one value from each of three
 * providers, the two schedulers and then the repository, and constructs a new use case. It returns
 * the use case after the stored MembersInjector has filled its injectable members. Every call
 * repeats all steps, so instances are never shared. The four stored references are set only in the
 * constructor, which create() delegates to.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Builds a new GetProcessInfoUseCase on every get() and runs member injection on it. No instance is
 * ever cached or shared.
 */
public final class GetProcessInfoUseCaseFactory implements Factory<GetProcessInfoUseCase> {

    private static final boolean $assertionsOff;
    /**
     * Used in get() on the freshly built object; injection happens after construction, never
     * before.
     */
    private final MembersInjector<GetProcessInfoUseCase> presenterProvider;
    /**
     * Its value becomes the first Scheduler argument of GetProcessInfoUseCase.
     */
    private final Provider<Scheduler> subscribeScheduler;
    /**
     * Its value becomes the second Scheduler argument.
     */
    private final Provider<Scheduler> observeScheduler;
    /**
     * Queried after both scheduler providers; its repository is the one fetchProcessInfo calls.
     */
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, so the constructor's null checks below never throw, whatever is passed.
        $assertionsOff = true;
    }

    public GetProcessInfoUseCaseFactory(
            MembersInjector<GetProcessInfoUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // A null provider is stored without complaint. It causes a NullPointerException only when
        // get() calls it.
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
    public GetProcessInfoUseCase get() {
        // Both scheduler providers are Scheduler, so the compiler cannot catch subscribeScheduler and
        // observeScheduler being passed in the wrong order.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new GetProcessInfoUseCase(
                        subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
    }

    /**
     * Equivalent to calling the constructor directly; it only forwards the four arguments.
     */
    public static Factory<GetProcessInfoUseCase> create(
            MembersInjector<GetProcessInfoUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new GetProcessInfoUseCaseFactory(
                presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
    }
}
