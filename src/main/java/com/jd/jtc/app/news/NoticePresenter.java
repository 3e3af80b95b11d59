package com.jd.jtc.app.news;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.app.base.LoadMoreDataPresenter;
import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.LoadMoreNoticesUseCase;
import com.jd.jtc.data.interactor.NoticeUseCase;
import com.jd.jtc.data.model.Notice;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Pages through notices. loadedCount is passed to fetchNotices and compared with each result.
 */
class NoticePresenter extends LoadMoreDataPresenter<NoticeListView> {
  private final RxBus navigator;
  private final ClassUseCase<Notice> eventBus;
  private final LoadMoreNoticesUseCase noticeRepository;
  private final NoticeUseCase refreshRepository;
  /**
   * Null until the first refresh or loadData result arrives.
   */
  private List<Notice> notices;
  /**
   * Size of the last list shown. Refresh resets it to the refreshed size.
   */
  private int loadedCount = 0;

  NoticePresenter(RxBus navigator,
      ClassUseCase<Notice> eventBus,
      LoadMoreNoticesUseCase noticeRepository,
      NoticeUseCase refreshRepository) {
    this.navigator = navigator;
    this.eventBus = eventBus;
    this.noticeRepository = noticeRepository;
    this.refreshRepository = refreshRepository;
  }

  @SuppressLint("CheckResult")
  @Override public void refresh() {
    timber.log.Timber.d("to refresh data ...", new Object[0]);
    refreshRepository.buildObservable(null).compose(bindUntilDestroy()) //
        .compose(this.<List<Notice>>bindLoading()) //
        .subscribe(new Consumer<List<Notice>>() {
          @Override public void accept(List<Notice> notices) {
            loadedCount = notices.size();
            NoticePresenter.this.notices = notices;
            getView().setData(NoticePresenter.this.notices, true);
          }
        }, new LoadDataPresenter.ErrorConsumer());
  }

  @Override public void loadMore() {
    timber.log.Timber.d("to load more data ...", new Object[0]);
    loadData();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void init() {
    // Subscribed once at ON_CREATE and tracked by addDisposable. Only the first notice with a
    // matching id and a different readState is updated; an event with the same state does nothing.
    addDisposable(eventBus.buildObservable(Notice.class).subscribe(new Consumer<Notice>() {
      @Override public void accept(Notice notice) {
        // Before the first result there is nothing listed to update.
        final int size = notices == null ? 0 : notices.size();
        for (int i = 0; i < size; i++) {
          Notice reading = notices.get(i);
          if (reading.id == notice.id && reading.readState != notice.readState) {
            // Changed in place; no new list is built before the row redraw.
            reading.readState = notice.readState;
            if (isViewAttached()) getView().onNoticeSelected(i);
            break;
          }
        }
      }
    }));
  }

  @SuppressLint("CheckResult")
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void loadData() {
    timber.log.Timber.d("to load data ...", new Object[0]);
    // Runs on every ON_START and on loadMore. The result replaces notices rather than being
    // appended. Example: loadedCount 20 and a result of 20 means nothing changes; a result of 30
    // sets loadedCount to 30 and shows all 30.
    noticeRepository.execute(loadedCount).compose(bindUntilDestroy()) //
        .compose(this.<List<Notice>>bindLoading()) //
        .subscribe(new Consumer<List<Notice>>() {
          @Override public void accept(List<Notice> notices) {
            int size = notices.size();
            if (loadedCount == size) {
              timber.log.Timber.d("no more data.", new Object[0]);
              return;
            }
            loadedCount = size;
            NoticePresenter.this.notices = notices;
            // false marks this as not a refresh.
            getView().setData(NoticePresenter.this.notices, false);
          }
        }, new LoadDataPresenter.ErrorConsumer());

  }
}
