package com.jd.jtc.app.news;

import com.jd.jtc.app.base.LoadMoreView;
import com.jd.jtc.data.model.Notice;

/**
 * View contract for the notice list: load-more paging plus a callback for a row whose read state
 * changed.
 */
interface NoticeListView
  extends LoadMoreView<Notice>
{
  void onNoticeChanged(int position);
}
