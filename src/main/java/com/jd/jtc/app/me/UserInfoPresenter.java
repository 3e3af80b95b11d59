package com.jd.jtc.app.me;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.TraceAccountInfoUseCase;
import com.jd.jtc.data.model.TraceAccountInfo;

/**
 * Loads account info for the profile screen.
 */
class UserInfoPresenter extends LoadDataPresenter<TraceAccountInfoPageView> {

  private final TraceAccountInfoUseCase userInfoUseCase;

  public UserInfoPresenter(TraceAccountInfoUseCase userInfoUseCase) {
    this.userInfoUseCase = userInfoUseCase;
  }

  /**
   * Reloads on every ON_START. Unlike UserFacadePresenter, it checks no session before loading.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  @SuppressLint("CheckResult")
  public void loadData() {
    f.a.a_2.a("to load user info ...");
    userInfoUseCase.execute(null)
        .a(bindUntilDestroy())
        .a(bindLoading())
        .a(new a.a.d.d_2<TraceAccountInfo>() {
          @Override public void a(TraceAccountInfo info) throws Exception {
            getView().setData(info);
          }
        }, new LoadDataPresenter.ErrorConsumer());
  }

}
