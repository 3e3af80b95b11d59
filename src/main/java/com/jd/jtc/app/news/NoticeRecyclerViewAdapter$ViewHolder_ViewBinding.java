/*
 * Butter Knife binding for one notice row. It finds the unread marker, title and date views in the
 * row and assigns them to the holder, and unbind nulls them. The title id comes from the support
 * library's R class rather than the app's, matching the field annotation in the adapter.
 */
package com.jd.jtc.app.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class NoticeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public NoticeRecyclerViewAdapter$ViewHolder_ViewBinding(NoticeRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.unRead = Utils.findRequiredView(source, R.id.unRead, "field 'unRead'");
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unRead = null;
    target.title = null;
    target.date = null;
  }
}
