package com.jd.jtc.data.interactor;

import a.a.b_2;
import a.a.q;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;
import com.jd.jtc.data.model.SignInInfo;

public class SignInUseCase extends CompletableUseCase<SignInInfo> {
    private final LoginRepository userRepository;
    private final JtcDataRepository accountRepository;
    private final BindDataRepository bindDataRepository;

    public SignInUseCase(q useCaseExecutor,
                         q postExecutionThread,
                         LoginRepository userRepository,
                         JtcDataRepository accountRepository, BindDataRepository bindDataRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
        this.bindDataRepository = bindDataRepository;
    }

    /**
     * Java evaluates this chain left to right while building: signIn(info), then
     * a(subscribeScheduler), then loginWithToken(), then b. After that come syncTraceAccount() and
     * b. The two repository calls run at build time, and only their results are chained.
     */
    @Override
    protected b_2 buildUseCase(SignInInfo info) {
        return userRepository.signIn(info)
                .a(subscribeScheduler)
                .b(userRepository.loginWithToken())
                .b(accountRepository.syncTraceAccount());
    }
}
