package com.jd.jtc.app.barcode;

import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.interactor.BindDataUseCase;
import com.jd.jtc.data.interactor.QueryRuleUseCase;
import com.jd.jtc.data.interactor.SkuItemUseCase;

/**
 * Creates ScannerPresenter instances from its four use-case and session dependencies.
 */
public final class ScannerPresenter_Factory implements dagger.a.c_2 {

    private final dagger.a_2<ScannerPresenter> membersInjector;

    private final javax.a.a_2<BindDataUseCase> bindQrCodeUseCase;

    private final javax.a.a_2<SkuItemUseCase> querySkuNameUseCase;

    private final javax.a.a_2<QueryRuleUseCase> queryRuleUseCase;

    private final javax.a.a_2<LoginSession> accountManager;

    /**
     * This is always true, so the null checks in the constructor never throw and null arguments
     * are stored as given.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    /**
     * The field bindQrCodeUseCase receives the parameter bindQRCodeUseCase; only the
     * capitalisation differs.
     */
    public ScannerPresenter_Factory(dagger.a_2<ScannerPresenter> membersInjector, javax.a.a_2<BindDataUseCase> bindQRCodeUseCase, javax.a.a_2<SkuItemUseCase> querySkuNameUseCase, javax.a.a_2<QueryRuleUseCase> queryRuleUseCase
    , javax.a.a_2<LoginSession> accountManager) {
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

    public static dagger.a.c_2<ScannerPresenter> create(dagger.a_2<ScannerPresenter> membersInjector, javax.a.a_2<BindDataUseCase> bindQRCodeUseCase, javax.a.a_2<SkuItemUseCase> querySkuNameUseCase, javax.a.a_2<QueryRuleUseCase> queryRuleUseCase, javax.a.a_2<LoginSession> accountManager) {
        return new ScannerPresenter_Factory(membersInjector,
                bindQRCodeUseCase,
                querySkuNameUseCase,
                queryRuleUseCase,
                accountManager);
    }

    /**
     * Every call builds a new ScannerPresenter. The argument order must match the ScannerPresenter
     * constructor: bind, SKU, rule, then session.
     */
    public ScannerPresenter get() {
        return dagger.a.f_2.a(membersInjector, new ScannerPresenter(bindQrCodeUseCase.b(), querySkuNameUseCase.b(), queryRuleUseCase.b(), accountManager.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
