/*
 * Reads the notice count from the repository as a Single of Integer. buildUseCase hands its Void
 * argument to getNoticeCount, which ignores it and calls the repository's no-argument
 * getNoticeCount.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;

/**
 * Emits the Integer from the data repository's getNoticeCount. Its Void input can only be null.
 */
public class NoticeCountUseCase extends SingleUseCase<Integer, Void> {

    private final JtcDataRepository dataRepository;

    public NoticeCountUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<Integer> buildUseCase(Void params) {
        return getNoticeCount(params);
    }

    /**
     * Protected, so a subclass may override it to change where the count comes from while
     * buildUseCase stays the same.
     */
    protected Single<Integer> getNoticeCount(Void p) {
        return dataRepository.getNoticeCount();
    }
}
