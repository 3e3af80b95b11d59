/*
 * Turns a file upload into a single-result use case. Both buildUseCase and uploadFile pass the
 * File to the data repository and return its Single of String unchanged.
 */
package com.jd.jtc.data.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.jd.jtc.core.mvp.usecase.SingleUseCase;
import com.jd.jtc.data.JtcDataRepository;
import java.io.File;

public class FileUploadInteractor extends SingleUseCase<String, File> {

    private final JtcDataRepository dataRepository;

    /**
     * Both schedulers go to the superclass; only the repository is kept here.
     */
    public FileUploadInteractor(Scheduler subscribeScheduler, Scheduler observeScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, observeScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected Single<String> buildUseCase(File params) {
        return uploadFile(params);
    }

    public Single<String> uploadFile(File file) {
        return dataRepository.uploadFile(file);
    }
}
