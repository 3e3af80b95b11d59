/*
 * Base of every row binding here: it stores the R.id.label TextView in the holder's label field
 * and fails if the layout lacks it. unbind nulls target before clearing, so a repeated call throws
 * instead of acting twice.
 */
package com.jd.jtc.app.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class FormRecyclerViewAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private FormRecyclerViewAdapter.LabelViewHolder target;

  @UiThread
  public FormRecyclerViewAdapter$LabelViewHolder_ViewBinding(FormRecyclerViewAdapter.LabelViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormRecyclerViewAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
