/*
 * Presenter for the news activity that adds nothing beyond LoadDataPresenter.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.core.mvp.LoadDataPresenter;

class NewsPresenter extends LoadDataPresenter<NewsView> {
  public NewsPresenter() {
  }
}
