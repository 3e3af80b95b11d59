package com.jd.jtc.app.news;

import android.os.Bundle;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity;
import com.jd.jtc.data.model.Notice;

public class NewsActivity extends BaseLoadDataActivity<NewsView, NewsPresenter> implements NewsView {
  @Override protected int getLayoutId() {
    return R.layout.activity_news;
  }

  /**
   * Shows the detail in place of the list. The back-stack entry makes Back return to the list. A
   * commit after state save is allowed and may be lost.
   */
  public void showNoticeDetail(final Notice notice) {
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.content, NoticeDetailFragment.newInstance(notice.id), "notice_detail")
        .addToBackStack("notice_detail")
        .commitAllowingStateLoss();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Puts the list fragment, tagged "notice", into R.id.content. The detail fragment later
    // replaces it in the same container. A restored activity gets both back from the fragment
    // manager.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().replace(R.id.content, NoticeFragment.newInstance(), "notice")
          .commitAllowingStateLoss();
    }
  }
}
