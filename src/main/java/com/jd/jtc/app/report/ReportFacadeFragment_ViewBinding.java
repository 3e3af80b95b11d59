/*
 * Binds ReportFacadeFragment's dateInfo field to the date TextView on top of the base
 * LoadMoreDataFragment binding. It clears the field again in unbind before the base unbind runs.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreDataFragment_ViewBinding;

public class ReportFacadeFragment_ViewBinding extends LoadMoreDataFragment_ViewBinding {
    private ReportFacadeFragment target;

    @UiThread
    public ReportFacadeFragment_ViewBinding(final ReportFacadeFragment target, View source) {
        super(target, source);

        this.target = target;
        // Field bindings
        target.dateInfo = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportFacadeFragment target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.dateInfo = null;

        super.unbind();
    }
}
