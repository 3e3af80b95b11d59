package com.jd.jtc.data.interactor;

import android.os.Environment;

import com.jd.jtc.core.mvp.usecase.CompletableUseCase;

import java.io.File;

public class CreateDirectoryPresenter extends CompletableUseCase {

    public CreateDirectoryPresenter(a.a.q mainScheduler, a.a.q ioScheduler) {
        super(mainScheduler, ioScheduler);
    }

    /**
     * The path is resolved against the external storage directory, not the process working
     * directory.
     */
    protected a.a.b_2 createDirectory(final String path) {
        return a.a.b_2.a(new a.a.e_2(){
            @Override
            public void a(a.a.c_2 emitter) throws Exception {
                File file = new File(Environment.getExternalStorageDirectory(),
                        path);
                // exists() is also true for a plain file at that path. In that case nothing is
                // created.
                if (!file.exists()) {
                    f.a.a_2.a("path: %s is not exists, to created.",
                            path);
                    file.mkdirs();
                }
                // Reached whether the directory already existed or mkdirs returned false.
                emitter.e_();
            }
        });
    }

    @Override
    protected a.a.b_2 buildUseCase(Object params) {
        String path = (String)params;
        return createDirectory(path);
    }
}
