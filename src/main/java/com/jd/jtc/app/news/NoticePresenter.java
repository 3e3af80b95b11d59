/*
 * Holds the notice list and its size for the list view. ON_CREATE subscribes to Notice events that
 * patch one row's read state. ON_START and loadMore fetch through the load-more use case, passing
 * the loaded count, and refresh replaces the list outright. Both fetch paths store the returned
 * list as notices and its size as loadedCount.
 */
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
import timber.log.Timber;

import java.util.List;

class NoticePresenter extends LoadMoreDataPresenter<NoticeListView> {
  private final RxBus eventBus;
  private final ClassUseCase<Notice> noticeEvents;
  private final LoadMoreNoticesUseCase noticeListUseCase;
  private final NoticeUseCase refreshUseCase;
  /**
   * Null until the first load or refresh succeeds; the event handler checks for this.
   */
  private List<Notice> notices;
  /**
   * Size of the last stored list, passed to the load-more use case. Example: a first load returns
   * 20 items, so this becomes 20. A later load that also returns 20 counts as no more data and
   * leaves the view untouched.
   */
  private int loadedCount = 0;

  NoticePresenter(RxBus eventBus,
      ClassUseCase<Notice> noticeEvents,
      LoadMoreNoticesUseCase noticeListUseCase,
      NoticeUseCase refreshUseCase) {
    this.eventBus = eventBus;
    this.noticeEvents = noticeEvents;
    this.noticeListUseCase = noticeListUseCase;
    this.refreshUseCase = refreshUseCase;
  }

  @SuppressLint("CheckResult")
  @Override public void refresh() {
    Timber.d("to refresh data ...");
    refreshUseCase.buildObservable(null).compose(bindUntilDestroy()) //
        .compose(this.<List<Notice>>bindLoading()) //
        .subscribe(new Consumer<List<Notice>>() {
          @Override public void accept(List<Notice> notices) {
            // Refresh resets the count to whatever came back and passes true to setData, where
            // loadData passes false.
            loadedCount = notices.size();
            NoticePresenter.this.notices = notices;
            getView().setData(NoticePresenter.this.notices, true);
          }
        }, new LoadDataPresenter.ErrorConsumer());
  }

  @Override public void loadMore() {
    Timber.d("to load more data ...");
    loadData();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void init() {
    addDisposable(noticeEvents.buildObservable(Notice.class).subscribe(new Consumer<Notice>() {
      @Override public void accept(Notice notice) {
        // Before the first result there is nothing listed to update.
        final int size = notices == null ? 0 : notices.size();
        for (int i = 0; i < size; i++) {
          Notice reading = notices.get(i);
          // A row matches only by id and only when its read state differs, so repeated events
          // change nothing. The first match ends the loop.
          if (reading.id == notice.id && reading.readState != notice.readState) {
            reading.readState = notice.readState;
            // The row is updated even with no view attached, so the next bind shows the new state.
            if (isViewAttached()) getView().onNoticeChanged(i);
            break;
          }
        }
      }
    }));
  }

  @SuppressLint("CheckResult")
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void loadData() {
    Timber.d("to load data ...");
    noticeListUseCase.execute(loadedCount).compose(bindUntilDestroy()) //
        .compose(this.<List<Notice>>bindLoading()) //
        .subscribe(new Consumer<List<Notice>>() {
          @Override public void accept(List<Notice> notices) {
            int size = notices.size();
            if (loadedCount == size) {
              Timber.d("no more data.");
              return;
            }
            // Reached only when the size changed; a shorter list is also stored.
            loadedCount = size;
            NoticePresenter.this.notices = notices;
            getView().setData(NoticePresenter.this.notices, false);
          }
        }, new LoadDataPresenter.ErrorConsumer());

  }
}
