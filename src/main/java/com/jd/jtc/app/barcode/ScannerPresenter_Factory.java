/*
 * Produces a new ScannerPresenter on each get call, pulling a fresh value from each of the four
 * providers (bind, SKU and rule use cases and the login session) and then running the members
 * injector on the constructed presenter. The constructor and create only store the five
 * collaborators.
 */
package com.jd.jtc.app.barcode;

import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.interactor.BindDataUseCase;
import com.jd.jtc.data.interactor.QueryRuleUseCase;
import com.jd.jtc.data.interactor.SkuItemUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScannerPresenter_Factory implements Factory {

    private final MembersInjector<ScannerPresenter> membersInjector;

    private final Provider<BindDataUseCase> bindQrCodeUseCase;

    private final Provider<SkuItemUseCase> querySkuNameUseCase;

    private final Provider<QueryRuleUseCase> queryRuleUseCase;

    private final Provider<LoginSession> accountManager;

    private static final boolean assertionsOff;

    static {
        // Always true, so none of the constructor's AssertionError branches can run and null
        // arguments are kept as given.
        assertionsOff = true;
    }

    /**
     * Stores the five arguments in parameter order; with assertionsOff true this is plain
     * assignment.
     */
    public ScannerPresenter_Factory(MembersInjector<ScannerPresenter> membersInjector, Provider<BindDataUseCase> bindQRCodeUseCase, Provider<SkuItemUseCase> querySkuNameUseCase, Provider<QueryRuleUseCase> queryRuleUseCase
    , Provider<LoginSession> accountManager) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        } else {
            this.membersInjector = membersInjector;
            if (!assertionsOff && bindQRCodeUseCase == null) {
                throw new AssertionError();
            } else {
                this.bindQrCodeUseCase = bindQRCodeUseCase;
                if (!assertionsOff && querySkuNameUseCase == null) {
                    throw new AssertionError();
                } else {
                    this.querySkuNameUseCase = querySkuNameUseCase;
                    if (!assertionsOff && queryRuleUseCase == null) {
                        throw new AssertionError();
                    } else {
                        this.queryRuleUseCase = queryRuleUseCase;
                        if (!assertionsOff && accountManager == null) {
                            throw new AssertionError();
                        } else {
                            this.accountManager = accountManager;
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards all five arguments to the constructor without resolving any provider.
     */
    public static Factory<ScannerPresenter> create(MembersInjector<ScannerPresenter> membersInjector, Provider<BindDataUseCase> bindQRCodeUseCase, Provider<SkuItemUseCase> querySkuNameUseCase, Provider<QueryRuleUseCase> queryRuleUseCase, Provider<LoginSession> accountManager) {
        return new ScannerPresenter_Factory(membersInjector,
                bindQRCodeUseCase,
                querySkuNameUseCase,
                queryRuleUseCase,
                accountManager);
    }

    public ScannerPresenter get() {
        // Providers are resolved in constructor-argument order, and membersInjector runs only
        // after the constructor returns, so injected members are unset during construction.
        return MembersInjectors.injectMembers(membersInjector, new ScannerPresenter(bindQrCodeUseCase.get(), querySkuNameUseCase.get(), queryRuleUseCase.get(), accountManager.get()));
    }
}
