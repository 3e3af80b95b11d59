/*
 * Loads one day's BatchInfo list for the report screen and keeps it current. loadData stores
 * selectedDate and fetches the first page through LoadMoreBatchesUseCase. Results go to the view
 * as a list and then as the date, both via setData. refresh reloads the same day through
 * BatchInfoUseCase. init, run on ON_CREATE, subscribes to BatchInfo events and forwards each to
 * the view only while the selected day is today. All three paths read the shared selectedDate.
 */
package com.jd.jtc.app.report;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.app.base.LoadMoreDataPresenter;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.util.DateUtils;
import com.jd.jtc.data.DataFormats;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCase;
import com.jd.jtc.data.interactor.BatchInfoUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.model.BatchInfo;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ReportFacadePresenter extends LoadMoreDataPresenter<ReportFacadeView> {
    private int loadedCount = 0;
    private final ClassUseCase<BatchInfo> batchEvents;
    private final LoadMoreBatchesUseCase batchList;
    private final BatchInfoUseCase batchRefresh;
    /**
     * Set only by loadData; refresh and getSelectedDate rely on it having run first.
     */
    private Date selectedDate;

    @SuppressLint("CheckResult")
    private void fetchBatchInfo(final Date selectedDate, final int offset) {
        Map<String, Object> params = new HashMap<>(2);
        String date = DataFormats.Formatters.dateFormat.format(selectedDate);
        // The date is sent as text in the DataFormats date format, the same form the fragment and
        // the calendar screen exchange.
        params.put("date", date);
        params.put("offset", offset);
        // Uses the same business id 2 that the constructor gives batchRefresh, so both queries
        // cover the same business.
        params.put("businessId", 2);
        batchList.execute(params)
                .compose(this.<List<BatchInfo>>bindUntilDestroy())
                .compose(this.<List<BatchInfo>>bindLoading())
                .subscribe(new Consumer<List<BatchInfo>>() {
                    @Override
                    public void accept(List<BatchInfo> items) throws Exception {
                        int count = items.size();
                        // Continues when offset is 0 or the page size differs from offset. With
                        // offset 0 any list is shown. With offset 20 and 20 items it logs and
                        // stops, and with offset 20 and 5 items it goes on.
                        if (!(offset == 0 || offset != count)) {
                            Timber.i("no more data.");
                            return;
                        }
                        // The first page is sent with true and later pages with false.
                        if (offset == 0) {
                            getView().setData(items, true);
                        } else {
                            getView().setData(items, false);
                        }
                        loadedCount = count;
                        // The date reaches the view only after the list, so the label changes
                        // together with the data.
                        getView().setData(selectedDate);
                    }
                }, new LoadDataPresenter.ErrorConsumer());
    }

    public ReportFacadePresenter(ClassUseCase<BatchInfo> batchEvents, LoadMoreBatchesUseCase batchList,
                                 BatchInfoUseCase batchRefresh) {
        this.batchEvents = batchEvents;
        this.batchList = batchList;
        this.batchRefresh = batchRefresh;
        // Fixed once here so every refresh queries business id 2.
        this.batchRefresh.setBusinessId(2);
    }

    @Override
    @SuppressLint("CheckResult")
    public void refresh() {
        Timber.i("to refresh data ...");
        // Formats the stored selectedDate, so a refresh reloads whichever day loadData last set.
        // The result is passed with true, like a first page.
        batchRefresh.buildObservable(DataFormats.Formatters.dateFormat.format(selectedDate))
                .compose(this.<List<BatchInfo>>bindUntilDestroy())
                .subscribe(new Consumer<List<BatchInfo>>() {
                    @Override
                    public void accept(List<BatchInfo> items) throws Exception {
                        loadedCount = items.size();
                        getView().setData(items, true);
                    }
                }, new LoadDataPresenter.ErrorConsumer());
    }

    @Override
    public void loadMore() {
        Timber.i("to load more data ...");
    }

    public void loadData(Date date) {
        Timber.i("to load data ...");
        // Stored before fetching, so getSelectedDate and refresh see the new day while the request
        // is still pending.
        selectedDate = date;
        fetchBatchInfo(selectedDate, 0);
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        // The subscription is handed to addDisposable, leaving its disposal to the base presenter.
        addDisposable(batchEvents.buildObservable(BatchInfo.class).subscribe(new Consumer<BatchInfo>() {
            @Override
            public void accept(BatchInfo batchInfo) {
                // Live updates apply only while today is selected; events that arrive while a past
                // day is shown are dropped.
                if(DateUtils.isSameDay(selectedDate, new Date())) {
                    getView().updateBatch(batchInfo);
                }
            }
        }));
    }
}
