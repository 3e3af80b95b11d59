package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import com.jd.jtc.data.model.UpdateInfo;

/**
 * Ignores its Void input, which can only be null, and emits the UpdateInfo from the data
 * repository's getUpdateInfo.
 */
public class UpdateInfoInteractor extends ObservableUseCase<Void, UpdateInfo> {

    private final JtcDataRepository dataRepository;

    public UpdateInfoInteractor(q subscribeScheduler, q testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected r<UpdateInfo> buildUseCase(Void params) {
        return fetchUpdateInfo(params);
    }

    protected r<UpdateInfo> fetchUpdateInfo(Void p) {
        return dataRepository.getUpdateInfo();
    }
}
