/*
 * Binds the image row holder's nested RecyclerView (id rv_images) after the parent binding has
 * bound the label. On unbind it clears that field before the parent clears the label. The field is
 * required, so a layout without an rv_images view makes the constructor throw.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class ReportFormRecyclerViewAdapter$ImgViewHolder_ViewBinding extends ReportFormRecyclerViewAdapter$LabelViewHolder_ViewBinding {
  private ReportFormRecyclerViewAdapter.ImgViewHolder target;

  @UiThread
  public ReportFormRecyclerViewAdapter$ImgViewHolder_ViewBinding(ReportFormRecyclerViewAdapter.ImgViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'images'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportFormRecyclerViewAdapter.ImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;

    super.unbind();
  }
}
