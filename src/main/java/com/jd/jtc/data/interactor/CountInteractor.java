package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;

/**
 * Emits the Integer from the data repository's getNoticeCount. Its Void input can only be null.
 */
public class CountInteractor extends ObservableUseCase<Void, Integer> {

    private final JtcDataRepository dataRepository;

    public CountInteractor(q subscribeScheduler, q testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected r<Integer> buildUseCase(Void params) {
        return countItems(params);
    }

    protected r<Integer> countItems(Void p) {
        return dataRepository.getNoticeCount();
    }
}
