package com.jd.jtc.app.main;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.UpdateInfo;

/**
 * Contract for the main screen: an update prompt plus progress, error, empty and network-error
 * states.
 */
public interface MainView extends MvpView {
  void showUpdate(UpdateInfo info);

  void showProgress();
  void hideProgress();
  void showError();
  void showEmpty();
  void showNetworkError();
}
