/*
 * Binds the photo row: after the parent binding fills label, it stores the R.id.rv_images
 * RecyclerView in recyclerView and fails if the layout lacks that view. unbind nulls recyclerView
 * and then the label through the parent; a second call throws because target was already cleared.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class FormRecyclerViewAdapter$ImgViewHolder_ViewBinding extends FormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private FormRecyclerViewAdapter.ImgViewHolder target;

  @UiThread
  public FormRecyclerViewAdapter$ImgViewHolder_ViewBinding(FormRecyclerViewAdapter.ImgViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormRecyclerViewAdapter.ImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
