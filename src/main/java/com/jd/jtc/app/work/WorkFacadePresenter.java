package com.jd.jtc.app.work;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.app.auth.AuthEvent;
import com.jd.jtc.app.base.LoadMoreDataPresenter;
import com.jd.jtc.app.main.MainPlaceholder;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.BindDataRepository;
import com.jd.jtc.data.DataFormats;
import com.jd.jtc.data.interactor.LoadMoreBatchesUseCase;
import com.jd.jtc.data.interactor.BatchInfoUseCase;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.NoticeCountUseCase;
import com.jd.jtc.data.login.LoginSession;
import com.jd.jtc.data.model.BatchInfo;
import com.jd.jtc.data.query.QueryState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Loads today's batches of the work tab (business 1, the list the batch screens look up), pages
 * and refreshes them, keeps rows in step with submitted forms and shows the unread notice count.
 * Nothing loads until a session exists; a sign-in starts the load, a sign-out clears the list.
 */
public class WorkFacadePresenter extends LoadMoreDataPresenter<WorkFacadeView> {
    private final RxBus bus;
    private final ClassUseCase<MainPlaceholder> mainEvents;
    private final ClassUseCase<BatchInfo> batchEvents;
    private final ClassUseCase<AuthEvent> authEvents;
    private final NoticeCountUseCase noticeCount;
    private final LoadMoreBatchesUseCase batchList;
    private final BatchInfoUseCase batchRefresh;
    private final LoginSession session;
    private final BindDataRepository bindDataRepository;

    /**
     * The day the list was loaded for, in the format the batch cache is keyed by.
     */
    private String date = DataFormats.Formatters.dateFormat.format(new Date());
    private int loadedCount = 0;

    public WorkFacadePresenter(RxBus bus, ClassUseCase<MainPlaceholder> mainEvents,
                               ClassUseCase<BatchInfo> batchEvents, ClassUseCase<AuthEvent> authEvents,
                               NoticeCountUseCase noticeCount, LoadMoreBatchesUseCase batchList,
                               BatchInfoUseCase batchRefresh, LoginSession session,
                               BindDataRepository bindDataRepository) {
        this.bus = bus;
        this.mainEvents = mainEvents;
        this.batchEvents = batchEvents;
        this.authEvents = authEvents;
        this.noticeCount = noticeCount;
        this.batchList = batchList;
        this.batchRefresh = batchRefresh;
        this.session = session;
        this.bindDataRepository = bindDataRepository;
    }

    public String getDate() {
        return date;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        // A submitted form posts its batch with the lowered count; the row is redrawn from it.
        addDisposable(batchEvents.execute(BatchInfo.class).subscribe(new Consumer<BatchInfo>() {
            @Override
            public void accept(BatchInfo batchInfo) {
                if (isViewAttached()) {
                    getView().showBatch(batchInfo);
                }
            }
        }));

        addDisposable(mainEvents.execute(MainPlaceholder.class).subscribe(new Consumer<MainPlaceholder>() {
            @Override
            public void accept(MainPlaceholder event) {
                if (session.isAuthenticated()) {
                    refresh();
                }
            }
        }));

        addDisposable(authEvents.execute(AuthEvent.class).subscribe(new Consumer<AuthEvent>() {
            @Override
            public void accept(AuthEvent event) {
                switch (event) {
                    case SignInSuccess:
                        Timber.d("received sign in success event");
                        loadData();
                        break;
                    case SignOut:
                        loadedCount = 0;
                        if (isViewAttached()) {
                            getView().setData(Collections.<BatchInfo>emptyList(), true);
                            getView().setData((Integer) null);
                        }
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Runs on every start, so the unread count is fresh after the news screen was visited. The
     * batches load once; later changes come from refresh and the posted batches.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void loadData() {
        if (!session.isAuthenticated()) {
            return;
        }
        loadNoticeCount();
        if (loadedCount == 0) {
            loadBindStatus();
            loadMore();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadMore() {
        Timber.d("to load more batches from %d ...", loadedCount);
        Map<String, Object> params = new HashMap<>(2);
        params.put("date", date);
        params.put("offset", loadedCount);
        batchList.execute(params).compose(bindUntilDestroy())
                .compose(bindLoading())
                .subscribe(new Consumer<List<BatchInfo>>() {
                    @Override
                    public void accept(List<BatchInfo> items) {
                        // The cache list comes back whole; the same size means nothing was added.
                        if (loadedCount != 0 && items.size() == loadedCount) {
                            Timber.d("no more batches.");
                            return;
                        }
                        boolean first = loadedCount == 0;
                        loadedCount = items.size();
                        getView().setData(items, first);
                    }
                }, new LoadDataPresenter.ErrorConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void refresh() {
        Timber.d("to refresh batches ...");
        getView().showProgress();
        batchRefresh.execute(date).compose(this.<List<BatchInfo>>bindUntilDestroy())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                })
                .subscribe(new Consumer<List<BatchInfo>>() {
                    @Override
                    public void accept(List<BatchInfo> items) {
                        loadedCount = items.size();
                        getView().setData(items, true);
                    }
                }, new LoadDataPresenter.ErrorConsumer());
        loadNoticeCount();
    }

    @SuppressLint("CheckResult")
    private void loadNoticeCount() {
        noticeCount.execute(null).compose(this.<Integer>bindUntilDestroy())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer count) {
                        if (isViewAttached()) {
                            getView().setData(count);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.w(throwable, "failed to load the notice count.");
                    }
                });
    }

    /**
     * The scanner and the bind history ask the bind service with the signed-in account's trace
     * account, looked up here by pin.
     */
    @SuppressLint("CheckResult")
    private void loadBindStatus() {
        bindDataRepository.fetchTraceAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindUntilDestroy())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String traceAccount) {
                        Timber.d("trace account of the bind service: %s", traceAccount);
                        QueryState.instance.setKeyword(traceAccount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.w(throwable, "failed to look up the trace account.");
                    }
                });
    }
}
