/*
 * Loads the data behind the process detail screen and runs its uploads and its submission.
 * loadData stores the batch and step keys, prepares the camera directory and calls loadAll, which
 * starts the location, process-info and form-element requests side by side; each result goes to
 * one of the view's setData overloads. The processInfo kept from loadAll is the object that submit
 * fills with the form elements and sends. The two upload methods send a captured file and pass a
 * non-empty resource url back through setPhotoData.
 */
package com.jd.jtc.app.work;

import android.annotation.SuppressLint;

import com.baidu.location.BDLocation;
import com.jd.jtc.app.JtcApp;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.CreateDirectoryUseCase;
import com.jd.jtc.data.interactor.FileUploadInteractor;
import com.jd.jtc.data.interactor.GetFormElementsUseCase;
import com.jd.jtc.data.interactor.LocationUseCase;
import com.jd.jtc.data.interactor.SaveProcessInfoUseCase;
import com.jd.jtc.data.interactor.GetProcessInfoUseCase;
import com.jd.jtc.data.interactor.UploadImageUseCase;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.ProcessInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class ProcessDetailPresenter extends LoadDataPresenter<ProcessDetailView> {
    private final CreateDirectoryUseCase cameraDirectory;
    private final LocationUseCase locationUseCase;
    private final GetProcessInfoUseCase processInfoRepository;
    private final GetFormElementsUseCase formRepository;
    private final FileUploadInteractor fileUpload;
    private final UploadImageUseCase photoUpload;
    private final SaveProcessInfoUseCase submitUseCase;

    private String date = "";
    private String batchId = "";
    private Long processTypeId;
    /**
     * Written by loadAll's process-info callback and read by submit, so both rely on it being set.
     */
    private ProcessInfo processInfo;

    public ProcessDetailPresenter(CreateDirectoryUseCase cameraDirectory,
                                  LocationUseCase locationUseCase,
                                  GetProcessInfoUseCase processInfoRepository,
                                  GetFormElementsUseCase formRepository, FileUploadInteractor fileUpload,
                                  UploadImageUseCase photoUpload,
                                  SaveProcessInfoUseCase submitUseCase) {
        this.cameraDirectory = cameraDirectory;
        this.locationUseCase = locationUseCase;
        this.processInfoRepository = processInfoRepository;
        this.formRepository = formRepository;
        this.fileUpload = fileUpload;
        this.photoUpload = photoUpload;
        this.submitUseCase = submitUseCase;
    }

    private boolean validate(List<FormElement> data) {
        return true;
    }

    @SuppressLint("CheckResult")
    public void initCamera() {
        // Failures are only logged, and this chain is not bound to the loading indicator, so the
        // user sees nothing either way.
        cameraDirectory.execute(JtcApp.CAMERA_DIR).compose(bindUntilDestroy()).subscribe(
                new Action() {
                    @Override
                    public void run() throws Exception {
                        Timber.d("init camera path completed.");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.w(throwable, "failed to init camera path.");
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void uploadPhoto(final String attrName, final String filePath) {
        // Only a non-null, non-empty url reaches the view; an empty result is dropped without a
        // message, and errors go to ErrorConsumer.
        photoUpload.execute(filePath).compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String uri) throws Exception {
                        if (uri != null && !uri.isEmpty()) {
                            Timber.d("upload image to remote url: %s", uri);
                            getView().setPhotoData(attrName, uri, filePath);
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * The fields are stored before loadAll runs, because loadAll reads batchId and processTypeId
     * from them.
     */
    public void loadData(String date, String batchId, Long processTypeId) {
        this.date = date;
        this.batchId = batchId;
        this.processTypeId = processTypeId;
        initCamera();
        loadAll();
    }

    @SuppressLint("CheckResult")
    public void submit(List<FormElement> elements) {
        if (validate(elements) && processInfo != null) {
            // processInfo is the object delivered in loadAll; until it arrives there is nothing to
            // send. The submitted elements replace its element list before it is sent.
            processInfo.elements = elements;

            // The save request receives the batch id under "batch" and the updated process info
            // under "process_info".
            Map<String, Object> params = new HashMap<>(2);
            params.put("batch", batchId);
            params.put("process_info", processInfo);
            submitUseCase.buildObservable(params).compose(bindUntilDestroy())
                    .compose(bindLoading()).subscribe(
                    new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            // A false result leaves the screen open with no message.
                            if (success) {
                                getView().onSubmitted();
                            }
                        }
                    }, new ErrorConsumer());
        }
    }

    @SuppressLint("CheckResult")
    public void loadAll() {
        // The location stream is held through addDisposable instead of bindUntilDestroy, and it is
        // not tied to the loading indicator.
        addDisposable(locationUseCase.buildObservable((Void) null).subscribe(new Consumer<BDLocation>() {
            @Override
            public void accept(BDLocation location) throws Exception {
                if (location != null)
                    getView().setData(location);
            }
        }));

        // The process-info request is keyed by "batch" and "processTypeId"; it is not bound to the
        // loading indicator either.
        Map<String, Object> params = new HashMap<>(2);
        params.put("batch", batchId);
        params.put("processTypeId", processTypeId);
        processInfoRepository.execute(params).compose(bindUntilDestroy()).subscribe(new Consumer<ProcessInfo>() {
            @Override
            public void accept(ProcessInfo o) throws Exception {
                processInfo = o;
                getView().setData(processInfo);
            }
        }, new ErrorConsumer());

        // Of the three requests in loadAll, only the form-element request drives the loading
        // indicator.
        formRepository.execute(processTypeId).compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Consumer<List<FormElement>>() {
                    @Override
                    public void accept(List<FormElement> data) throws Exception {
                        getView().setData(data);
                    }
                }, new ErrorConsumer());
    }

    @SuppressLint("CheckResult")
    public void uploadFile(final String attrName, final String filePath) {
        // Unlike uploadPhoto, which passes the path string, this wraps the path in a File before
        // handing it to the interactor.
        fileUpload.execute(new File(filePath)).compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String resourceUrl) throws Exception {
                        if (resourceUrl != null && !resourceUrl.isEmpty()) {
                            Timber.d("upload image to remote url: %s", resourceUrl);
                            getView().setPhotoData(attrName, resourceUrl, filePath);
                        }
                    }
                }, new ErrorConsumer());
    }
}
