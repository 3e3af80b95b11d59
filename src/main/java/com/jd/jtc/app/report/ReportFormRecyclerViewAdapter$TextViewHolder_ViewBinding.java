/*
 * Binds the text row's value as an EditText, unlike the TextView the other rows use, after the
 * parent binding fills the label. The type given here must match the field declared in the holder.
 * unbind clears value, then the parent clears label.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportFormRecyclerViewAdapter$TextViewHolder_ViewBinding extends ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private ReportFormRecyclerViewAdapter.TextViewHolder target;

  @UiThread
  public ReportFormRecyclerViewAdapter$TextViewHolder_ViewBinding(ReportFormRecyclerViewAdapter.TextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportFormRecyclerViewAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
