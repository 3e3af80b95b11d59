/*
 * Connects ProcessDetailFragment's view fields to the views in its layout and sends clicks on the
 * submit button to onSubmit. unbind undoes this, clearing the fields and the listener so the
 * fragment no longer holds the old view hierarchy.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment_ViewBinding;

public class ProcessDetailFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
  /**
   * Becomes null once unbind has run, which is how a second unbind is detected.
   */
  private ProcessDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View commitView;

  @UiThread
  public ProcessDetailFragment_ViewBinding(final ProcessDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequired helpers throw if the id is missing from the layout or the view
    // has the wrong type, so a layout change fails at bind time and not later with a null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_form, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.submit, "field 'commit' and method 'onSubmit'");
    target.commit = Utils.castView(view, R.id.submit, "field 'commit'", Button.class);
    commitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.watermark = Utils.findRequiredView(source, R.id.watermark, "field 'watermark'");
    target.processTitle = Utils.findRequiredViewAsType(source, R.id.process_title, "field 'processTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.latitude = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'latitude'", TextView.class);
    target.longitude = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'longitude'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProcessDetailFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.commit = null;
    target.watermark = null;
    target.processTitle = null;
    target.address = null;
    target.latitude = null;
    target.longitude = null;
    target.datetime = null;

    commitView.setOnClickListener(null);
    commitView = null;

    // The fragment's own fields are cleared first, and the base class then releases the bindings
    // it set up.
    super.unbind();
  }
}
