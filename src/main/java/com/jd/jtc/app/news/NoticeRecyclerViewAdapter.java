/*
 * Shows notices as rows, each with an unread marker, a title and a publish date.
 * onCreateViewHolder inflates a row whose holder binds its views through Butter Knife.
 * onBindViewHolder routes through bindItem, so the base class's per-row handling runs before the
 * notice is drawn.
 */
package com.jd.jtc.app.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreRecyclerViewAdapter;
import com.jd.jtc.data.model.Notice;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class NoticeRecyclerViewAdapter extends LoadMoreRecyclerViewAdapter<Notice, NoticeRecyclerViewAdapter.ViewHolder> {
  /**
   * Formats as four-digit year, month and day separated by slashes, using the default locale and
   * time zone.
   */
  DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
  public NoticeRecyclerViewAdapter(NoticeFragment fragment) {
    super(fragment);
  }

  public ViewHolder createNoticeViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_notice, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Both bind paths end here: the base sets the row's tap and asks for more at the end, then the
   * binder fills the row.
   */
  @Override public void bindItem(ViewHolder holder, int position) {
    super.bindItem(holder, position);
    bindNotice(holder, position);
  }

  public void bindNotice(ViewHolder holder, int position) {
    Notice notice = items.get(position);
    // A read state of 0 shows the marker; any other value hides it.
    holder.unRead.setVisibility(notice.readState == 0 ? View.VISIBLE : View.GONE);
    holder.title.setText(notice.title);

    holder.date.setText(dateFormat.format(notice.publishTime));
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The cast holds because onCreateViewHolder only returns this ViewHolder type.
    bindItem((ViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createNoticeViewHolder(parent, viewType);
  }

  class ViewHolder extends LoadMoreRecyclerViewAdapter.ViewHolder {
    @BindView(R.id.unRead) View unRead;
    @BindView(android.support.v4.R.id.title) TextView title;
    @BindView(R.id.date) TextView date;

    ViewHolder(View view) {
      super(view);
      // Binding runs after super, so the base holder is set up first.
      ButterKnife.bind(this, view);
    }
  }
}
