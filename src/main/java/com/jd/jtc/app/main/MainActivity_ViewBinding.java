/*
 * Adds the required tab bar to the toolbar binding inherited from
 * BaseLoadDataActivity_ViewBinding.
 */
package com.jd.jtc.app.main;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseLoadDataActivity_ViewBinding {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // The parent binds the optional toolbar first.
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;

        // The parent clears the toolbar and its own target last; each level keeps its own target,
        // so both detect a repeated unbind.
        super.unbind();
    }
}
