package com.jd.jtc.data.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.jd.jtc.core.mvp.usecase.CompletableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.login.LoginRepository;

public class ClearSessionUseCase extends CompletableUseCase<Void> {
    private final LoginRepository userRepository;
    private final JtcDataRepository accountRepository;

    public ClearSessionUseCase(Scheduler useCaseExecutor,
                               Scheduler postExecutionThread,
                               LoginRepository userRepository,
                               JtcDataRepository accountRepository) {
        super(useCaseExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * Java evaluates left to right: signOut(), then observeOn(subscribeScheduler), then resetRepository(),
     * then andThen. So resetRepository() is called as soon as buildUseCase runs, and only its result is
     * chained after sign-out.
     */
    @Override
    protected Completable buildUseCase(Void aVoid) {
        return this.userRepository.signOut()
                .observeOn(subscribeScheduler)
                .andThen(this.accountRepository.resetRepository());
    }
}
