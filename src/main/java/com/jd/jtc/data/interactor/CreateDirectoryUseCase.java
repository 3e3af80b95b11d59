package com.jd.jtc.data.interactor;

import android.os.Environment;

import com.jd.jtc.core.mvp.usecase.CompletableUseCase;

import java.io.File;
import java.io.IOException;
import io.reactivex.Scheduler;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import timber.log.Timber;

public class CreateDirectoryUseCase extends CompletableUseCase {

    public CreateDirectoryUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * The path is resolved against the external storage directory, not the process working
     * directory.
     */
    public Completable createDirectory(final String path) {
        return Completable.create(new CompletableOnSubscribe(){
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                File file = new File(Environment.getExternalStorageDirectory(),
                        path);
                // exists() is also true for a plain file at that path. In that case nothing is
                // created.
                if (!file.exists()) {
                    Timber.d("path: %s is not exists, to created.",
                            path);
                    file.mkdirs();
                }
                // Completes only when a directory stands at the path now; a plain file there or a
                // failed mkdirs is an error.
                if (file.isDirectory()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new IOException("can not create directory: " + file));
                }
            }
        });
    }

    @Override
    protected Completable buildUseCase(Object params) {
        String path = (String)params;
        return createDirectory(path);
    }
}
