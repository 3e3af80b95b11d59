package com.jd.jtc.app.main;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.UpdateInfo;

/**
 * Contract for the main screen: an update prompt, the sign-in screen, closing and the crash dialog,
 * plus progress and network-error states.
 */
public interface MainView extends MvpView {
  void showUpdate(UpdateInfo info);

  void showProgress();
  void close();
  void showCrashDialog();
  void showSignIn();
  void showNetworkError();
}
