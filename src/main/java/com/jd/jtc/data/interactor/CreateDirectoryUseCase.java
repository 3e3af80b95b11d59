package com.jd.jtc.data.interactor;

import android.os.Environment;

import com.jd.jtc.core.mvp.usecase.CompletableUseCase;

import java.io.File;

public class CreateDirectoryUseCase extends CompletableUseCase {

    public CreateDirectoryUseCase(io.reactivex.Scheduler subscribeScheduler, io.reactivex.Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * The path is resolved against the external storage directory, not the process working
     * directory.
     */
    public io.reactivex.Completable createDirectory(final String path) {
        return io.reactivex.Completable.create(new io.reactivex.CompletableOnSubscribe(){
            @Override
            public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
                File file = new File(Environment.getExternalStorageDirectory(),
                        path);
                // exists() is also true for a plain file at that path. In that case nothing is
                // created.
                if (!file.exists()) {
                    timber.log.Timber.d("path: %s is not exists, to created.",
                            path);
                    file.mkdirs();
                }
                // Completes only when a directory stands at the path now; a plain file there or a
                // failed mkdirs is an error.
                if (file.isDirectory()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new java.io.IOException("can not create directory: " + file));
                }
            }
        });
    }

    @Override
    protected io.reactivex.Completable buildUseCase(Object params) {
        String path = (String)params;
        return createDirectory(path);
    }
}
