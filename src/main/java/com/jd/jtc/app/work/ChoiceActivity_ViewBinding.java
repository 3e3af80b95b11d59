/*
 * Extends the base activity binding. The superclass constructor runs first, then ChoiceActivity's
 * list and confirm button are bound, and a confirm click calls returnChoice. unbind clears this
 * class's fields and listener before calling super.unbind, the reverse of the binding order.
 */
package com.jd.jtc.app.work;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity_ViewBinding;

/**
 * Binds ChoiceActivity's list and its confirm button.
 */
public class ChoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceActivity target;

  private View confirmView;

  @UiThread
  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    // The confirm view is fetched once as a plain View. That one reference is cast into the field
    // and also kept, so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'returnChoice'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnChoice();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
