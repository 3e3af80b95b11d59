/*
 * Dagger Factory that builds a JtcDataRepository from five providers. The constructor stores the
 * providers, and create is a static shortcut to it. Each get call goes through newRepository,
 * which asks every provider for a value and constructs a new repository, so any sharing of one
 * instance has to come from the component using this factory.
 */
package com.jd.jtc.data;

import io.reactivex.Scheduler;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.payload.Payload;
import com.jd.jtc.data.web.JtcApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JtcDataRepositoryFactory implements Factory<JtcDataRepository> {
    /**
     * Set to true in the static block, so the null checks in the constructor do not run and
     * providers are stored as given.
     */
    private static final boolean $assertionsOff;

    static {
        $assertionsOff = true;
    }

    private final Provider<RxBus> rxBusProvider;

    private final Provider<LoginSession> traceAccountStoreProvider;

    private final Provider<Scheduler> schedulerProvider;

    private final Provider<Payload> dataSourceProvider;

    private final Provider<JtcApi> apiProvider;

    public JtcDataRepositoryFactory(
            final Provider<RxBus> rxBusProvider,
            final Provider<LoginSession> traceAccountStoreProvider,
            final Provider<Scheduler> schedulerProvider,
            final Provider<Payload> dataSourceProvider,
            final Provider<JtcApi> apiProvider) {
        if (!$assertionsOff) {
            if (rxBusProvider == null) {
                throw new AssertionError();
            }
        }
        this.rxBusProvider = rxBusProvider;
        if (!$assertionsOff) {
            if (traceAccountStoreProvider == null) {
                throw new AssertionError();
            }
        }
        this.traceAccountStoreProvider = traceAccountStoreProvider;
        if (!$assertionsOff) {
            if (schedulerProvider == null) {
                throw new AssertionError();
            }
        }
        this.schedulerProvider = schedulerProvider;
        if (!$assertionsOff) {
            if (dataSourceProvider == null) {
                throw new AssertionError();
            }
        }
        this.dataSourceProvider = dataSourceProvider;
        if (!$assertionsOff) {
            if (apiProvider == null) {
                throw new AssertionError();
            }
        }
        this.apiProvider = apiProvider;
    }

    /**
     * Returns a new factory on each call; no instance is reused.
     */
    public static Factory<JtcDataRepository> create(
            final Provider<RxBus> rxBusProvider,
            final Provider<LoginSession> traceAccountStoreProvider,
            final Provider<Scheduler> schedulerProvider,
            final Provider<Payload> dataSourceProvider,
            final Provider<JtcApi> apiProvider) {
        return new JtcDataRepositoryFactory(
                rxBusProvider, traceAccountStoreProvider, schedulerProvider, dataSourceProvider, apiProvider);
    }

    @Override
    public JtcDataRepository get() {
        return newRepository();
    }

    /**
     * Every call asks each provider anew and builds a separate repository with its own caches; a
     * null provider fails here with a NullPointerException.
     */
    public JtcDataRepository newRepository() {
        return new JtcDataRepository(
                rxBusProvider.get(),
                traceAccountStoreProvider.get(),
                schedulerProvider.get(),
                dataSourceProvider.get(),
                apiProvider.get());
    }
}
