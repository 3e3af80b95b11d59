/*
 * View contract that lets the detail presenter push a loaded notice to the screen.
 */
package com.jd.jtc.app.news;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.Notice;

interface NoticeDetailView extends MvpView {
  void setData(Notice notice);
}
