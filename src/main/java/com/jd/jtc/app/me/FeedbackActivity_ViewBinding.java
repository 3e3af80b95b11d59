/*
 * Binds FeedbackActivity's description field and image list by id and sends debounced clicks on
 * the service_call and btn_submit views to onViewClicked. The two click views are kept in fields
 * so unbind() can detach their listeners. unbind() then sets the activity's bound fields to null
 * and defers to the base binding.
 */
package com.jd.jtc.app.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
  private FeedbackActivity target;

  private View serviceCallButton;
  private View submitButton;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another class. The layout must
    // therefore declare description as an EditText and rv_images as a RecyclerView.
    target.descriptionView =
        Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'",
        EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_images,
        "field 'recyclerView'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.service_call, "method 'onViewClicked'");
    serviceCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a double unbind. target is copied to a local before the field is cleared so
    // the rest of the method can still reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionView = null;
    target.recyclerView = null;

    serviceCallButton.setOnClickListener(null);
    serviceCallButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;

    super.unbind();
  }
}
