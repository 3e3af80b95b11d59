package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;

/**
 * The String parameter goes to the data repository's uploadImage, and the String that call returns
 * is emitted.
 */
public class StringLookupInteractor extends ObservableUseCase<String, String> {

    private final JtcDataRepository dataRepository;

    public StringLookupInteractor(Scheduler subscribeScheduler, Scheduler testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<String> buildUseCase(String params) {
        return lookupString(params);
    }

    protected Single<String> lookupString(String s) {
        return dataRepository.uploadImage(s);
    }
}
