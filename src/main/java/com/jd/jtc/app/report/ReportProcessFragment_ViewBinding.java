/*
 * Binds the fragment's process list RecyclerView after the base fragment binding has bound its own
 * views. On unbind it clears that field before delegating to the base. Calling unbind twice
 * throws, because target is nulled on the first call.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment_ViewBinding;

public class ReportProcessFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
  private ReportProcessFragment target;

  @UiThread
  public ReportProcessFragment_ViewBinding(ReportProcessFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_processes, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportProcessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
