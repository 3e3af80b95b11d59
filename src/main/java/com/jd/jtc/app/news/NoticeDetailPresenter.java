/*
 * Loads one notice by id each time the owner reaches ON_START, shows it in the view and posts it
 * on the event bus.
 */
package com.jd.jtc.app.news;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.core.rx.RxBus;
import com.jd.jtc.data.interactor.NoticeDetailUseCase;
import com.jd.jtc.data.model.Notice;

import io.reactivex.functions.Consumer;

class NoticeDetailPresenter extends LoadDataPresenter<NoticeDetailView> {

  private final RxBus eventBus;
  private final NoticeDetailUseCase noticeDetailUseCase;
  /**
   * Zero until setNoticeId is called; the fragment sets it in onViewCreated, before ON_START.
   */
  private long noticeId ;

  NoticeDetailPresenter(RxBus eventBus, NoticeDetailUseCase noticeDetailUseCase) {
    this.eventBus = eventBus;
    this.noticeDetailUseCase = noticeDetailUseCase;
  }

  public void setNoticeId(long noticeId) {
    this.noticeId = noticeId;
  }

  @SuppressLint("CheckResult")
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void loadData() {
    // The request is tied to the owner's destroy and to the loading indicator. On success the view
    // is filled first, then the notice is posted so that Notice subscribers receive it. Errors go
    // to ErrorConsumer.
    noticeDetailUseCase.execute(this.noticeId).compose(bindUntilDestroy())
        .compose(bindLoading())
        .subscribe(new Consumer<Notice>() {
          @Override public void accept(final Notice notice)
              throws Exception {
            getView().setData(notice);
            eventBus.post(notice);
          }
        }, new ErrorConsumer());
  }
}
