/*
 * Binds the optional toolbar of a BaseActivity at construction and clears it in unbind, which may
 * run once per binding.
 */
package com.jd.jtc.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    /**
     * The toolbar is optional: layouts without one leave the field null.
     */
    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before being cleared, so this call can still null the
        // field while any later call throws.
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
