package com.jd.jtc.data.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import com.jd.jtc.data.model.SignInInfo;

public class SignInUseCase extends CompletableUseCase<SignInInfo> {
    private final LoginRepository userRepository;
    private final JtcDataRepository accountRepository;
    private final BindDataRepository bindDataRepository;

    public SignInUseCase(Scheduler useCaseExecutor,
                         Scheduler postExecutionThread,
                         LoginRepository userRepository,
                         JtcDataRepository accountRepository, BindDataRepository bindDataRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
        this.bindDataRepository = bindDataRepository;
    }

    /**
     * Java evaluates this chain left to right while building: signIn(info), then
     * observeOn(subscribeScheduler), then loginWithToken(), then andThen. After that come syncTraceAccount() and
     * andThen. The two repository calls run at build time, and only their results are chained.
     */
    @Override
    protected Completable buildUseCase(SignInInfo info) {
        return userRepository.signIn(info)
                .observeOn(subscribeScheduler)
                .andThen(userRepository.loginWithToken())
                .andThen(accountRepository.syncTraceAccount());
    }
}
