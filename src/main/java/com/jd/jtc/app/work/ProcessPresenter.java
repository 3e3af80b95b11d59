/*
 * Feeds the screen that lists a batch's processing steps. loadBatch subscribes to two event
 * streams, one for batch changes and one for single-step changes, and then fetches the batch once.
 * loadData, annotated for ON_RESUME, fetches the step list for the stored batchId, so the list is
 * reloaded on every resume. Event callbacks check for an attached view before pushing data.
 */
package com.jd.jtc.app.work;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.GetBatchUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.ProcessInfoUseCase;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class ProcessPresenter extends LoadDataPresenter<ProcessListView> {
    private final ClassUseCase<BatchInfo> batchEvents;
    private final ClassUseCase<ProcessInfo> processEvents;
    private final GetBatchUseCase batchRepository;
    private final ProcessInfoUseCase processListRepository;
    /**
     * Set by loadBatch and read by loadData. If loadData runs first, it queries with an empty
     * batch id.
     */
    private String date = "";
    private String batchId = "";
    /**
     * Holds the latest batch from either the event stream or the one-time fetch; whichever arrives
     * last wins.
     */
    private BatchInfo batchInfo;

    public ProcessPresenter(ClassUseCase<BatchInfo> batchEvents, ClassUseCase<ProcessInfo> processEvents,
                            GetBatchUseCase batchRepository, ProcessInfoUseCase processListRepository) {
        this.batchEvents = batchEvents;
        this.processEvents = processEvents;
        this.batchRepository = batchRepository;
        this.processListRepository = processListRepository;
    }

    @SuppressLint("CheckResult")
    public void loadBatch(String date, final String batchId) {
        // The event is stored and shown only while a view is attached; otherwise it is dropped.
        addDisposable(batchEvents.buildObservable(BatchInfo.class)
                .subscribe(new Consumer<BatchInfo>() {
                    @Override
                    public void accept(BatchInfo batchInfo) {
                        ProcessListView view = getView();
                        if (view != null) {
                            ProcessPresenter.this.batchInfo = batchInfo;
                            view.setData(batchInfo);
                        }
                    }
                }));

        //add listener on process show to update data
        addDisposable(processEvents.buildObservable(ProcessInfo.class)
                .subscribe(new Consumer<ProcessInfo>() {
                    @Override
                    public void accept(ProcessInfo processInfo) {
                        ProcessListView view = getView();
                        if (view != null) {
                            view.updateProcess(processInfo);
                        }
                    }
                }));

        // The batch fetch is keyed by "date" and "batch"; the fields are saved here for later use
        // by loadData.
        Map<String, Object> params = new HashMap<>(2);
        params.put("date", date);
        params.put("batch", batchId);
        this.date = date;
        this.batchId = batchId;
        // This fetch ends when the presenter is destroyed, and its errors go to ErrorConsumer.
        batchRepository.execute(params).compose(bindUntilDestroy())
                .subscribe(new Consumer<BatchInfo>() {
                    @Override
                    public void accept(BatchInfo data) throws Exception {
                        batchInfo = data;
                        ProcessListView view = getView();
                        if (view != null)
                            view.setData(data);
                    }
                }, new ErrorConsumer());
    }

    @SuppressLint("CheckResult")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void loadData() {
        // Bound to the RESUMED state, so a pending request is dropped when the screen pauses, and
        // the next resume fetches again.
        processListRepository.buildObservable(batchId).compose(bindToLifecycle(Lifecycle.State.RESUMED))
                .compose(bindLoading()).subscribe(new Consumer<List<ProcessInfo>>() {
                    @Override
                    public void accept(List<ProcessInfo> data) throws Exception {
                        getView().setData(data);
                    }
                }, new ErrorConsumer());
    }
}
