package com.jd.jtc.data.interactor;

import a.a.q;
import a.a.r;
import com.jd.jtc.core.mvp.usecase.ObservableUseCase;
import com.jd.jtc.data.JtcDataRepository;
import java.io.File;

/**
 * Hands one File to the data repository's uploadFile and emits whatever String it returns.
 */
public class FileUploadInteractor extends ObservableUseCase<File, String> {

    private final JtcDataRepository dataRepository;

    public FileUploadInteractor(q subscribeScheduler, q testScheduler, JtcDataRepository dataRepository) {
        super(subscribeScheduler, testScheduler);
        this.dataRepository = dataRepository;
    }

    @Override
    protected r<String> buildUseCase(File params) {
        return uploadFile(params);
    }

    /**
     * The file is passed on without any checks.
     */
    protected r<String> uploadFile(File file) {
        return dataRepository.uploadFile(file);
    }
}
