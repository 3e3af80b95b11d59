/*
 * Checks whether the stored session is still signed in and, if it is, logs in again with the token
 * and syncs the trace account before emitting true. buildUseCase passes its null input to
 * checkSession, which feeds checkAuth's Boolean into one of two branches. One branch runs a
 * Completable chain ending in true, and the other emits false at once. The two schedulers go to
 * the SingleUseCase base class.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import io.reactivex.functions.Function;
import java.util.concurrent.Callable;

/**
 * Takes no real input, because a Void parameter can only be null and is ignored.
 */
public class SessionCheckUseCase extends SingleUseCase<Boolean, Void> {

    /**
     * Supplies both checkAuth and loginWithToken.
     */
    private final LoginRepository authRepository;
    /**
     * Used only for syncTraceAccount, after the token login has completed.
     */
    private final JtcDataRepository dataRepository;

    public SessionCheckUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, LoginRepository authRepository, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.authRepository = authRepository;
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<Boolean> buildUseCase(Void params) {
        return checkSession(params);
    }

    protected Single<Boolean> checkSession(Void p) {
        // On true, run the login step followed by the account sync and emit true; otherwise emit false.
        return authRepository.checkAuth().observeOn(subscribeScheduler).flatMap(new Function<Boolean, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Boolean signedIn) throws Exception {
                // signedIn is unboxed here, so a null value from checkAuth throws
                // NullPointerException.
                if (signedIn) {
                    // syncTraceAccount() is invoked as soon as this branch runs, because Java
                    // evaluates the argument before the chained call.
                    return authRepository.loginWithToken().andThen(dataRepository.syncTraceAccount()).toSingle(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            // Reached only after both the login and the sync complete; an error in
                            // either one becomes the Single's error instead of true.
                            return true;
                        }
                    });
                } else {
                    // No login or sync is attempted when the session check says false.
                    return Single.just(false);
                }
            }
        });
    }
}
