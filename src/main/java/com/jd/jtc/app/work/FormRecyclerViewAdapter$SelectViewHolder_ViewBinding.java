/*
 * Binds the single-select row: after the parent binding fills label, it stores the R.id.value
 * TextView in value and fails if the layout lacks it. unbind clears value, then the label through
 * the parent, and throws if called again.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class FormRecyclerViewAdapter$SelectViewHolder_ViewBinding extends FormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private FormRecyclerViewAdapter.SelectViewHolder target;

  @UiThread
  public FormRecyclerViewAdapter$SelectViewHolder_ViewBinding(FormRecyclerViewAdapter.SelectViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    FormRecyclerViewAdapter.SelectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
