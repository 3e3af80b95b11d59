/*
 * Dagger factory that stores providers for the bus, session, login helper and auth API in
 * constructor argument order, then feeds their current values into the LoginRepository constructor
 * on each build. The static create method is another route to the same constructor.
 */
package com.jd.jtc.data.login;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.web.AuthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import jd.wjlogin_sdk.common.WJLoginHelper;

/**
 * Builds a new LoginRepository from its four providers on every newInstance or get call.
 */
public final class LoginRepositoryFactory implements Factory {
    private static final boolean $assertionsOff = true;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<LoginSession> sessionProvider;
    private final Provider<WJLoginHelper> loginHelperProvider;
    private final Provider<AuthApi> authApiProvider;

    public LoginRepositoryFactory(Provider<RxBus> rxBusProvider, Provider<LoginSession> sessionProvider, Provider<WJLoginHelper> loginHelperProvider, Provider<AuthApi> authApiProvider) {
        // $assertionsOff is the constant true, so none of these nested checks can throw. Each
        // provider is stored in turn, null or not, and a null one fails only when newInstance
        // calls get on it.
        if (!$assertionsOff && rxBusProvider == null) {
            throw new AssertionError();
        } else {
            this.rxBusProvider = rxBusProvider;
            if (!$assertionsOff && sessionProvider == null) {
                throw new AssertionError();
            } else {
                this.sessionProvider = sessionProvider;
                if (!$assertionsOff && loginHelperProvider == null) {
                    throw new AssertionError();
                } else {
                    this.loginHelperProvider = loginHelperProvider;
                    if (!$assertionsOff && authApiProvider == null) {
                        throw new AssertionError();
                    } else {
                        this.authApiProvider = authApiProvider;
                    }
                }
            }
        }
    }

    /**
     * Calls each provider's get once per build, in the order bus, session, helper, API. Whether
     * repositories share one session or helper depends on how those providers are scoped.
     */
    public LoginRepository newInstance() {
        return new LoginRepository(this.rxBusProvider.get(), this.sessionProvider.get(), this.loginHelperProvider.get(), this.authApiProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Returns the factory typed as Factory<LoginRepository> for callers that need a typed
     * provider.
     */
    public static Factory<LoginRepository> create(Provider<RxBus> rxBusProvider, Provider<LoginSession> sessionProvider, Provider<WJLoginHelper> loginHelperProvider, Provider<AuthApi> authApiProvider) {
        return new LoginRepositoryFactory(rxBusProvider, sessionProvider, loginHelperProvider, authApiProvider);
    }
}
