/*
 * Binds AboutActivity's views with Butter Knife. The constructor finds the version TextView and
 * attaches debounced click listeners to the qr_code and service_call views, both forwarding to
 * onViewClicked. It keeps references to those two views so unbind() can detach their listeners.
 * unbind() then clears the activity's field and lets the base binding clear its own views.
 */
package com.jd.jtc.app.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
  private AboutActivity target;

  private View qrCodeButton;
  private View serviceCallButton;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the method in its
    // message. A layout without qr_code or service_call therefore fails when binding instead of
    // silently losing the click.
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onViewClicked'");
    qrCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_call, "method 'onViewClicked'");
    serviceCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    qrCodeButton.setOnClickListener(null);
    qrCodeButton = null;
    serviceCallButton.setOnClickListener(null);
    serviceCallButton = null;

    super.unbind();
  }
}
