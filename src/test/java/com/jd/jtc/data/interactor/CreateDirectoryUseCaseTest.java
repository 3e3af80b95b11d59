/*
 * Runs CreateDirectoryUseCase on trampoline schedulers under Robolectric, checking that a relative
 * path becomes a folder under external storage and that a plain file at that path ends in
 * IOException.
 */
package com.jd.jtc.data.interactor;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 20: the camera folder is made under external storage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateDirectoryUseCaseTest {
    @Test
    public void makesTheFolderUnderExternalStorage() {
        // The relative path is resolved against external storage, and the nested jtc/camera folder
        // must be there afterwards.
        new CreateDirectoryUseCase(Schedulers.trampoline(), Schedulers.trampoline()).createDirectory("jtc/camera").blockingAwait();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "jtc/camera").isDirectory());
    }

    @Test
    public void aPlainFileInTheWayIsAnError() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The storage folder may not exist yet in a fresh test, so it is made before the blocking
        // file.
        storage.mkdirs();
        assertTrue(new File(storage, "jtc-file").createNewFile());
        // A plain file with the folder's name makes the creation fail with IOException instead of
        // completing.
        new CreateDirectoryUseCase(Schedulers.trampoline(), Schedulers.trampoline()).createDirectory("jtc-file").test().assertError(IOException.class);
    }
}
