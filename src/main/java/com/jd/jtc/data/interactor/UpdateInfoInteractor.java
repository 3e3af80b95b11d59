/*
 * Fetches update information as a single-result use case that takes no real input. Both
 * buildUseCase and fetchUpdateInfo end in the repository's argument-free getUpdateInfo call.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.UpdateInfo;

public class UpdateInfoInteractor extends SingleUseCase<UpdateInfo, Void> {

    private final JtcDataRepository dataRepository;

    public UpdateInfoInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<UpdateInfo> buildUseCase(Void params) {
        return fetchUpdateInfo(params);
    }

    /**
     * Void's only value is null, so p is always null here and is never read.
     */
    public Single<UpdateInfo> fetchUpdateInfo(Void p) {
        return dataRepository.getUpdateInfo();
    }
}
