/*
 * Loads update information when the lifecycle reaches ON_CREATE and passes each result to the
 * view's setData. LoadDataPresenter supplies the loading binding and the error handling.
 */
package com.jd.jtc.app.me;

import static android.arch.lifecycle.Lifecycle.Event.ON_CREATE;

import android.annotation.SuppressLint;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.functions.Consumer;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.UpdateInfoInteractor;
import com.jd.jtc.data.model.UpdateInfo;

class QrCodePresenter extends LoadDataPresenter<UpdateInfoView> {
  private final UpdateInfoInteractor updateInfoUseCase;

  public QrCodePresenter(UpdateInfoInteractor updateInfoUseCase) {
    this.updateInfoUseCase = updateInfoUseCase;
  }

  @OnLifecycleEvent(ON_CREATE)
  @SuppressLint("CheckResult")
  public void init() {
    // The interactor is executed with null as its argument; every UpdateInfo it emits reaches
    // setData until the bound lifecycle ends.
    updateInfoUseCase.execute(null)
        .compose(bindUntilDestroy())
        .compose(bindLoading())
        .subscribe(new Consumer<UpdateInfo>() {
          @Override public void accept(UpdateInfo updateInfo) {
            getView().setData(updateInfo);
          }
        }, new ErrorConsumer());
  }
}
