/*
 * Fetches a string from the LoginRepository's fetchUserAccount as a single-result use case, taking
 * no real input.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.login.LoginRepository;

public class UserTokenUseCase extends SingleUseCase<String, Void> {
    private final LoginRepository repository;

    public UserTokenUseCase(Scheduler useCaseExecutor,
                            Scheduler postExecutionThread,
                            LoginRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Single<String> buildUseCase(Void aVoid) {
        // The Void argument is not read, so null works, and the repository's Single is returned as
        // is.
        return repository.fetchUserAccount();
    }
}
