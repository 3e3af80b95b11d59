package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;

/**
 * The String parameter goes to the data repository's uploadImage, and the String that call returns
 * is emitted.
 */
public class StringLookupInteractor extends ObservableUseCase<String, String> {

    private final JtcDataRepository dataRepository;

    public StringLookupInteractor(q subscribeScheduler, q testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected r<String> buildUseCase(String params) {
        return lookupString(params);
    }

    protected r<String> lookupString(String s) {
        return dataRepository.uploadImage(s);
    }
}
