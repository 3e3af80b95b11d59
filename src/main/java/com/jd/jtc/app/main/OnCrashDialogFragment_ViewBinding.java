/*
 * Connects the crash dialog's restart and cancel buttons to OnCrashDialogFragment.onViewClicked,
 * and removes that connection in unbind. The constructor must run on the inflated dialog view
 * before any click arrives. Calling unbind a second time throws.
 */
package com.jd.jtc.app.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class OnCrashDialogFragment_ViewBinding implements Unbinder {
    private OnCrashDialogFragment target;

    private View viewRestart;

    private View viewCancel;

    @UiThread
    public OnCrashDialogFragment_ViewBinding(final OnCrashDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the quoted text
        // names what needed it.
        view = Utils.findRequiredView(source, R.id.crash_restart, "method 'onViewClicked'");
        viewRestart = view;
        // The debouncing listener stops rapid repeated taps from reaching onViewClicked more than
        // once in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.crash_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewRestart.setOnClickListener(null);
        viewRestart = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
