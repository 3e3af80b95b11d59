/*
 * Loads one Notice by its Long id. buildUseCase casts the untyped argument to Long and delegates
 * to fetchNotice, which returns the repository's getNotice Single unchanged.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.Notice;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class NoticeDetailUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public NoticeDetailUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                           JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    /**
     * Typed entry point that bypasses the cast in buildUseCase; a null id is forwarded as is.
     */
    public Single<Notice> fetchNotice(Long id) {
        return dataSource.getNotice(id);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // params must be a Long. An Integer such as 7 throws ClassCastException, and null passes
        // through to getNotice.
        Long id = (Long) params;
        return fetchNotice(id);
    }

}
