package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import a.a.v;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import io.reactivex.functions.Function;
import java.util.concurrent.Callable;

/**
 * Takes no real input, because a Void parameter can only be null and is ignored.
 */
public class ConditionalCheckInteractor extends ObservableUseCase<Void, Boolean> {

    private final LoginRepository authRepository;
    private final JtcDataRepository dataRepository;

    public ConditionalCheckInteractor(q subscribeScheduler, q testScheduler, LoginRepository authRepository, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.authRepository = authRepository;
        this.dataRepository = dataRepository;
    }

    @Override
    protected r<Boolean> buildUseCase(Void params) {
        return checkAndConfirm(params);
    }

    protected r<Boolean> checkAndConfirm(Void p) {
        // On true, run the login step followed by the account sync and emit true; otherwise emit false.
        return authRepository.checkAuth().a(subscribeScheduler).a(new Function<Boolean, v<Boolean>>() {
            @Override
            public v<Boolean> apply(Boolean needLogin) throws Exception {
                // needLogin is unboxed here, so a null value from checkAuth throws
                // NullPointerException.
                if (needLogin) {
                    // syncTraceAccount() is invoked as soon as this branch runs, because Java
                    // evaluates the argument before the chained call.
                    return authRepository.loginWithToken().b(dataRepository.syncTraceAccount()).a((Callable<? extends Boolean>) new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            return true;
                        }
                    });
                } else {
                    return r.a(false);
                }
            }
        });
    }
}
