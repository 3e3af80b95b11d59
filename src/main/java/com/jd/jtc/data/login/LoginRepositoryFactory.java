package com.jd.jtc.data.login;

import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.web.AuthApi;

import dagger.a.c_2;
import javax.a.a_2;

import jd.wjlogin_sdk.common.WJLoginHelper;

/**
 * Builds a new LoginRepository from its four providers on every newInstance or b call.
 */
public final class LoginRepositoryFactory implements c_2 {
    /**
     * Always true, so the null checks below never run, and a null provider fails only once
     * newInstance uses it.
     */
    private static final boolean $assertionsOff = true;
    private final a_2<RxBus> uiHandlerProvider;
    private final a_2<LoginSession> sessionProvider;
    private final a_2<WJLoginHelper> loginHelperProvider;
    private final a_2<AuthApi> authApiProvider;

    public LoginRepositoryFactory(a_2<RxBus> uiHandlerProvider, a_2<LoginSession> sessionProvider, a_2<WJLoginHelper> loginHelperProvider, a_2<AuthApi> authApiProvider) {
        if (!$assertionsOff && uiHandlerProvider == null) {
            throw new AssertionError();
        } else {
            this.uiHandlerProvider = uiHandlerProvider;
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

    public LoginRepository newInstance() {
        return new LoginRepository(this.uiHandlerProvider.b(), this.sessionProvider.b(), this.loginHelperProvider.b(), this.authApiProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Same as calling the constructor directly.
     */
    public static c_2<LoginRepository> create(a_2<RxBus> uiHandlerProvider, a_2<LoginSession> sessionProvider, a_2<WJLoginHelper> loginHelperProvider, a_2<AuthApi> authApiProvider) {
        return new LoginRepositoryFactory(uiHandlerProvider, sessionProvider, loginHelperProvider, authApiProvider);
    }
}
