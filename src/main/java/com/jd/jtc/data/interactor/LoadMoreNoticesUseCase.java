/*
 * Fetches a page of Notice objects starting at an offset. buildUseCase casts its Object argument
 * to Integer and calls fetchNotices, which forwards the offset to loadNotices and returns that
 * Single unchanged.
 */
package com.jd.jtc.data.interactor;

import com.jd.jtc.core.mvp.usecase.UseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.Notice;

import java.util.List;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class LoadMoreNoticesUseCase extends UseCase {

    private final JtcDataRepository dataSource;

    public LoadMoreNoticesUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler,
                               JtcDataRepository dataSource) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = dataSource;
    }

    /**
     * No bounds check is made here: a negative offset such as -1 is passed to loadNotices as is.
     */
    public Single<List<Notice>> fetchNotices(Integer offset) {
        return dataSource.loadNotices(offset);
    }

    @Override
    protected Single buildUseCase(Object params) {
        // This needs an Integer, unlike the Long ids taken by NoticeDetailUseCase. Passing 5L throws
        // ClassCastException. Null is passed on to loadNotices.
        Integer offset = (Integer) params;
        return fetchNotices(offset);
    }
}
