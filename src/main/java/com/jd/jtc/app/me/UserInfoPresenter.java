/*
 * Fetches account info each time the profile screen starts and passes it to the view's setData.
 * The request is bound to destroy and to the loading indicator, and errors go to the base
 * ErrorConsumer.
 */
package com.jd.jtc.app.me;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import com.jd.jtc.data.model.TraceAccountInfo;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

class UserInfoPresenter extends LoadDataPresenter<TraceAccountInfoPageView> {

  private final TraceAccountInfoUseCase userInfoUseCase;

  public UserInfoPresenter(TraceAccountInfoUseCase userInfoUseCase) {
    this.userInfoUseCase = userInfoUseCase;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  @SuppressLint("CheckResult")
  public void loadData() {
    Timber.d("to load user info ...");
    // No session check is made here, unlike UserFacadePresenter; null is the use case's argument.
    userInfoUseCase.execute(null)
        .compose(bindUntilDestroy())
        .compose(bindLoading())
        .subscribe(new Consumer<TraceAccountInfo>() {
          @Override public void accept(TraceAccountInfo info) throws Exception {
            getView().setData(info);
          }
        }, new LoadDataPresenter.ErrorConsumer());
  }

}
