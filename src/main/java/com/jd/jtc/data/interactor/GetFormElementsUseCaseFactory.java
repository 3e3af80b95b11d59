/*
 * Dagger Factory for GetFormElementsUseCase. A call to get() pulls a subscribe scheduler, an
 * observe scheduler and a repository from their providers, left to right, and constructs the use
 * case with them. It then runs the stored MembersInjector on the new object and returns that same
 * object. No instance is held, so two get() calls yield two distinct use cases even if the
 * providers return shared dependencies. The constructor and create() both just store the four
 * references, which never change afterwards.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.data.JtcDataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Builds a new GetFormElementsUseCase on every get() and runs member injection on it. Callers never
 * share an instance.
 */
public final class GetFormElementsUseCaseFactory implements Factory<GetFormElementsUseCase> {

    private static final boolean $assertionsOff;
    /**
     * Runs on each new GetFormElementsUseCase after its constructor, so members it injects are not
     * yet set while the constructor runs.
     */
    private final MembersInjector<GetFormElementsUseCase> presenterProvider;
    /**
     * Asked once per get(); supplies the first constructor argument.
     */
    private final Provider<Scheduler> subscribeScheduler;
    /**
     * Asked once per get(); supplies the second constructor argument.
     */
    private final Provider<Scheduler> observeScheduler;
    /**
     * Asked once per get(), last of the three, for the repository the use case will delegate to.
     */
    private final Provider<JtcDataRepository> dataSourceProvider;

    static {
        // Always true, so the null checks in the constructor below never throw.
        $assertionsOff = true;
    }

    public GetFormElementsUseCaseFactory(
            MembersInjector<GetFormElementsUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        // A null provider is accepted and stored. The NullPointerException appears only later,
        // when get() calls it.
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
    public GetFormElementsUseCase get() {
        // subscribeScheduler and observeScheduler have the same type, Scheduler, so the compiler would not
        // notice if their order were swapped.
        return MembersInjectors.injectMembers(
                presenterProvider,
                new GetFormElementsUseCase(
                        subscribeScheduler.get(), observeScheduler.get(), dataSourceProvider.get()));
    }

    /**
     * Static shortcut that just calls the constructor.
     */
    public static Factory<GetFormElementsUseCase> create(
            MembersInjector<GetFormElementsUseCase> presenterProvider,
            Provider<Scheduler> subscribeScheduler,
            Provider<Scheduler> observeScheduler,
            Provider<JtcDataRepository> dataSourceProvider) {
        return new GetFormElementsUseCaseFactory(
                presenterProvider, subscribeScheduler, observeScheduler, dataSourceProvider);
    }
}
