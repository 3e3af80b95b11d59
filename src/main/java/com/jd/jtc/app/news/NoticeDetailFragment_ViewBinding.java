/*
 * Butter Knife binding that looks up the three text views of the notice detail layout and stores
 * them in the fragment. The base binding binds the inherited views first. unbind clears these
 * three fields, then lets the base clear its own.
 */
package com.jd.jtc.app.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment_ViewBinding;

public class NoticeDetailFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
  private NoticeDetailFragment target;

  @UiThread
  public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source) {
    super(target, source);
    this.target = target;

    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitle = null;
    target.subTitle = null;
    target.content = null;

    super.unbind();
  }
}
