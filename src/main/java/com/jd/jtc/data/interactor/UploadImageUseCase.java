/*
 * Uploads one image through the data repository and emits the String result. buildUseCase forwards
 * its String input to uploadImage. Because uploadImage is public, callers can also get the
 * repository's Single directly.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;

/**
 * The String parameter goes to the data repository's uploadImage, and the String that call returns
 * is emitted.
 */
public class UploadImageUseCase extends SingleUseCase<String, String> {

    private final JtcDataRepository dataRepository;

    public UploadImageUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<String> buildUseCase(String params) {
        return uploadImage(params);
    }

    /**
     * Returns the repository's Single as is; the argument reaches it unchanged, including null or
     * empty.
     */
    public Single<String> uploadImage(String s) {
        return dataRepository.uploadImage(s);
    }
}
