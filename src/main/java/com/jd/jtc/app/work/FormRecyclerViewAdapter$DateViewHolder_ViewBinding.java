/*
 * Binds the date row: after the parent binding fills label, it stores the R.id.value TextView in
 * value and fails with an exception if the layout lacks it. unbind clears value, then lets the
 * parent clear label; a second unbind throws because target is already null.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class FormRecyclerViewAdapter$DateViewHolder_ViewBinding extends FormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private FormRecyclerViewAdapter.DateViewHolder target;

  @UiThread
  public FormRecyclerViewAdapter$DateViewHolder_ViewBinding(FormRecyclerViewAdapter.DateViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    FormRecyclerViewAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
