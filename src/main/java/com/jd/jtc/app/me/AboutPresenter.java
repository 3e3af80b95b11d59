/*
 * A presenter for the about screen that adds no behaviour beyond LoadDataPresenter.
 */
package com.jd.jtc.app.me;

import com.jd.jtc.core.mvp.LoadDataPresenter;

class AboutPresenter extends LoadDataPresenter<AboutView> {

  public AboutPresenter() {
  }
}
