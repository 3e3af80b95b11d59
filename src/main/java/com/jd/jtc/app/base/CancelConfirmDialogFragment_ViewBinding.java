/*
 * Connects a CancelConfirmDialogFragment to its layout. The message and both buttons are required
 * views, and both buttons route to onViewClicked, which tells them apart by id.
 */
package com.jd.jtc.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class CancelConfirmDialogFragment_ViewBinding implements Unbinder {
    private CancelConfirmDialogFragment target;

    /**
     * The buttons are kept so unbind can remove the listeners it installed.
     */
    private View cancelView;
    private View confirmView;

    @UiThread
    public CancelConfirmDialogFragment_ViewBinding(final CancelConfirmDialogFragment target, View source) {
        this.target = target;

        // A layout missing any of these ids fails at bind time.
        target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
        cancelView = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
        // Debounced listeners drop a second tap that comes before the first is handled, so
        // onConfirm and dismiss do not run twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelConfirmDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;

        // Removing the listeners stops clicks reaching a fragment whose bound fields are already
        // cleared.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
