package com.jd.jtc.data.interactor;

import a.a.b_2;
import a.a.q;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;

public class ClearSessionUseCase extends CompletableUseCase<Void> {
    private final LoginRepository userRepository;
    private final JtcDataRepository accountRepository;

    public ClearSessionUseCase(q useCaseExecutor,
                               q postExecutionThread,
                               LoginRepository userRepository,
                               JtcDataRepository accountRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Java evaluates left to right: signOut(), then a(subscribeScheduler), then resetRepository(),
     * then b. So resetRepository() is called as soon as buildUseCase runs, and only its result is
     * chained after sign-out.
     */
    @Override
    protected b_2 buildUseCase(Void aVoid) {
        return this.userRepository.signOut()
                .a(subscribeScheduler)
                .b(this.accountRepository.resetRepository());
    }
}
