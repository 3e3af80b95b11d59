/*
 * Shows one notice. Its id arrives in the fragment arguments, is read in onCreate and is handed to
 * the presenter once the view exists. The presenter later calls setData, which copies the title,
 * subtitle and body into the three bound text views. The toolbar gets an up arrow that goes back
 * through the host activity.
 */
package com.jd.jtc.app.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment;
import com.jd.jtc.data.model.Notice;

public class NoticeDetailFragment
            extends BaseLoadDataFragment<NoticeDetailView, NoticeDetailPresenter> implements NoticeDetailView{

  @BindView(R.id.notice_title) TextView noticeTitle;
  @BindView(R.id.subTitle) TextView subTitle;
  @BindView(R.id.content) TextView content;

  /**
   * Stays 0 when the fragment has no arguments; newInstance always sets the "notice_id" key.
   */
  private long noticeId = 0;

  public static Fragment newInstance(long noticeId) {
    final Fragment fragment = new NoticeDetailFragment();
    Bundle args = new Bundle();
    args.putLong("notice_id", noticeId);
    fragment.setArguments(args);
    return fragment;
  }

  private void initToolbar() {
    // Precondition: the host must be a NewsActivity, otherwise this cast throws
    // ClassCastException.
    final NewsActivity activity = (NewsActivity) getActivity();
    setToolbarTitle("消息详情");
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.onBackPressed();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_notice_detail;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 上一页传递的参数
    Bundle bundle = getArguments();
    if (bundle != null) {
      this.noticeId = bundle.getLong("notice_id",0);
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initToolbar();
    // This must run before the presenter's ON_START load, which reads the id given here.
    presenter.setNoticeId(noticeId);

  }

  @Override
  public void setData(Notice notice) {
    final String title = notice.title;
    noticeTitle.setText(title);
    subTitle.setText(notice.subTitle);
    content.setText(notice.content);

  }
}
