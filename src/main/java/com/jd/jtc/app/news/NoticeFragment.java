/*
 * Lists notices in the paged list of its load-more base class, with a toolbar up arrow that goes
 * back. Tapping a row asks the host NewsActivity to replace this list with the detail fragment. A
 * presenter callback redraws one row when a notice's read state changes.
 */
package com.jd.jtc.app.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreDataFragment;
import com.jd.jtc.data.model.Notice;

public class NoticeFragment extends LoadMoreDataFragment<
    Notice,
    NoticeRecyclerViewAdapter,
    NoticeListView,
    NoticePresenter> implements NoticeListView {

  public static Fragment newInstance() {
    return new NoticeFragment();
  }

  private void initToolbar() {
    setToolbarTitle(R.string.title_news);
    final AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.onBackPressed();
      }
    });
  }

  /**
   * This assumes the host is a NewsActivity; the cast fails otherwise.
   */
  @Override public void onItemClick(Notice notice) {
    ((NewsActivity)getActivity()).showNoticeDetail(notice);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_notice;
  }

  @Override public void onNoticeChanged(int position) {
    // Only this position is rebound; the presenter changes the notice's read state before calling
    // here.
    adapter.notifyItemChanged(position);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initToolbar();
  }
}
