/*
 * Binds the text row: after the parent binding fills label, it stores the R.id.value view as an
 * EditText, so the layout must supply an editable field there. unbind clears value, then label,
 * and throws if bindings were already cleared.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class FormRecyclerViewAdapter$TextViewHolder_ViewBinding extends FormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private FormRecyclerViewAdapter.TextViewHolder target;

  @UiThread
  public FormRecyclerViewAdapter$TextViewHolder_ViewBinding(FormRecyclerViewAdapter.TextViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", EditText.class);
  }

  @Override
  public void unbind() {
    FormRecyclerViewAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;

    super.unbind();
  }
}
