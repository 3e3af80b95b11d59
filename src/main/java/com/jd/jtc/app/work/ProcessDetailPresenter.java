package com.jd.jtc.app.work;

import android.annotation.SuppressLint;

import com.jd.jtc.app.JtcApp;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.CreateDirectoryPresenter;
import com.jd.jtc.data.interactor.FileUploadInteractor;
import com.jd.jtc.data.interactor.FormElementPresenter;
import com.jd.jtc.data.interactor.LocationUseCase;
import com.jd.jtc.data.interactor.MapQueryInteractor;
import com.jd.jtc.data.interactor.ProcessInfoPresenter;
import com.jd.jtc.data.interactor.StringLookupInteractor;
import com.jd.jtc.data.model.FormElement;
import com.jd.jtc.data.model.ProcessInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the location, process info and form elements for one process step, and uploads captured
 * files. Results are delivered to ProcessDetailView.
 */
public class ProcessDetailPresenter extends LoadDataPresenter<ProcessDetailView> {
    private final CreateDirectoryPresenter cameraRepository;
    private final LocationUseCase submitRepository;
    private final ProcessInfoPresenter processInfoRepository;
    private final FormElementPresenter formRepository;
    private final FileUploadInteractor photoRepository;
    private final StringLookupInteractor uploadRepository;
    private final MapQueryInteractor submitUseCase;

    private String date = "";
    private String batchId = "";
    private Long processTypeId;
    private ProcessInfo processInfo;

    public ProcessDetailPresenter(CreateDirectoryPresenter cameraRepository,
                                  LocationUseCase submitRepository,
                                  ProcessInfoPresenter processInfoRepository,
                                  FormElementPresenter formRepository, FileUploadInteractor photoRepository,
                                  StringLookupInteractor uploadRepository,
                                  MapQueryInteractor submitUseCase) {
        this.cameraRepository = cameraRepository;
        this.submitRepository = submitRepository;
        this.processInfoRepository = processInfoRepository;
        this.formRepository = formRepository;
        this.photoRepository = photoRepository;
        this.uploadRepository = uploadRepository;
        this.submitUseCase = submitUseCase;
    }

    private boolean validate(List<FormElement> data) {
        return true;
    }

    @SuppressLint("CheckResult")
    public void initCamera() {
        // Ensures JtcApp.CAMERA_DIR exists before any capture. A failure is only logged.
        cameraRepository.createDirectory(JtcApp.CAMERA_DIR).a(bindUntilDestroy()).a(
                new a.a.d.a_2() {
                    @Override
                    public void a() throws Exception {
                        f.a.a_2.a("init camera path completed.");
                    }
                }, new a.a.d.d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        f.a.a_2.b(throwable, "failed to init camera path.");
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void uploadPhoto(final String attrName, final String filePath) {
        // The returned string is used as the remote URL. A null or empty result leaves the field
        // unchanged.
        uploadRepository.lookupString(filePath).a(bindUntilDestroy())
                .a(bindLoading())
                .a(new a.a.d.d_2<String>() {
                    @Override
                    public void a(String uri) throws Exception {
                        if (uri != null && !uri.isEmpty()) {
                            f.a.a_2.a("upload image to remote url: %s", uri);
                            getView().setPhotoData(attrName, uri, filePath);
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * The arguments are stored before loadAll, which reads batchId and processTypeId from these
     * fields.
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
        if (validate(elements)) {
            // processInfo is the object delivered in loadAll. The submitted elements replace its
            // element list before it is sent.
            processInfo.elements = elements;

            // Sized for the two entries put below.
            Map<String, Object> params = new HashMap<>(2);
            params.put("batch", batchId);
            params.put("process_info", processInfo);
            submitUseCase.buildObservable(params).a(bindUntilDestroy())
                    .a(bindLoading()).a(
                    new a.a.d.d_2<Boolean>() {
                        @Override
                        public void a(Boolean success) throws Exception {
                            // Only a true result closes the page. False leaves the form open for
                            // another try.
                            if (success) {
                                getView().onSubmitted();
                            }
                        }
                    }, new ErrorConsumer());
        }
    }

    @SuppressLint("CheckResult")
    public void loadAll() {
        addDisposable(submitRepository.buildObservable((Void) null).a(new a.a.d.d_2<com.baidu.location.c_2>() {
            @Override
            public void a(com.baidu.location.c_2 location) throws Exception {
                if (location != null)
                    getView().setData(location);
            }
        }));

        Map<String, Object> params = new HashMap<>(2);
        params.put("batch", batchId);
        params.put("processTypeId", processTypeId);
        // Sets processInfo, which submit later sends back with the filled elements.
        processInfoRepository.fetchProcessInfo(params).a(bindUntilDestroy()).c(new a.a.d.d_2<ProcessInfo>() {
            @Override
            public void a(ProcessInfo o) throws Exception {
                processInfo = o;
                getView().setData(processInfo);
            }
        });

        formRepository.fetchFormElements(processTypeId).a(bindUntilDestroy())
                .a(bindLoading())
                .a(new a.a.d.d_2<List<FormElement>>() {
                    @Override
                    public void a(List<FormElement> data) throws Exception {
                        getView().setData(data);
                    }
                }, new ErrorConsumer());
    }

    @SuppressLint("CheckResult")
    public void uploadFile(final String attrName, final String filePath) {
        // Uploads the file at filePath. Like uploadPhoto, a null or empty URL means no update.
        photoRepository.uploadFile(new File(filePath)).a(bindUntilDestroy())
                .a(bindLoading())
                .a(new a.a.d.d_2<String>() {
                    @Override
                    public void a(String resourceUrl) throws Exception {
                        if (resourceUrl != null && !resourceUrl.isEmpty()) {
                            f.a.a_2.a("upload image to remote url: %s", resourceUrl);
                            getView().setPhotoData(attrName, resourceUrl, filePath);
                        }
                    }
                }, new ErrorConsumer());
    }
}
