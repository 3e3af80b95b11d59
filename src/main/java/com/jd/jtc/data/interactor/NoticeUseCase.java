/*
 * Loads the notice list as a single-result use case: buildUseCase ignores its Void argument and
 * returns the repository's refreshNotices(), while the base class takes both schedulers.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.Notice;

import java.util.List;

public class NoticeUseCase extends SingleUseCase<List<Notice>, Void> {
    private final JtcDataRepository repository;

    public NoticeUseCase(Scheduler useCaseExecutor,
                         Scheduler postExecutionThread,
                         JtcDataRepository repository) {
        super(useCaseExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Single<List<Notice>> buildUseCase(Void aVoid) {
        // The Void argument is never read, so callers can pass null.
        return repository.refreshNotices();
    }
}
