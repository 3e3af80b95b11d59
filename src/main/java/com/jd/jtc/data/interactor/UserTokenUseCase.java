package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.login.LoginRepository;

public class UserTokenUseCase extends SingleUseCase<String, Void> {
    private final LoginRepository repository;

    public UserTokenUseCase(q useCaseExecutor,
                            q postExecutionThread,
                            LoginRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The String comes from fetchUserAccount. The Void argument is always null and carries
     * nothing.
     */
    @Override
    protected r<String> buildUseCase(Void aVoid) {
        return repository.fetchUserAccount();
    }
}
