/*
 * Connects ProcessFragment's banner and list views to its fields and sends clicks on the close
 * view to closeWarn. unbind clears these again.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment_ViewBinding;

public class ProcessFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
  private ProcessFragment target;

  /**
   * The close view has no field in the fragment, so it is kept here only to remove its listener in
   * unbind.
   */
  private View closeView;

  @UiThread
  public ProcessFragment_ViewBinding(final ProcessFragment target, View source) {
    super(target, source);

    this.target = target;

    target.warnView = Utils.findRequiredView(source, R.id.warn, "field 'warnView'");
    target.warnInfo = Utils.findRequiredViewAsType(source, R.id.warn_info, "field 'warnInfo'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_processes, "field 'recyclerView'", RecyclerView.class);
    // Here the view is looked up only for its click handler; the tapped view is passed on as
    // closeWarn's argument.
    View view = Utils.findRequiredView(source, R.id.close, "method 'closeWarn'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWarn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProcessFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warnView = null;
    target.warnInfo = null;
    target.recyclerView = null;

    // The listener is removed so that the detached view no longer references the fragment.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
