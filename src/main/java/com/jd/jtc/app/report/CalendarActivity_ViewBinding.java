/*
 * Connects CalendarActivity to its layout. The constructor looks up the month, year and calendar
 * views, assigns them to the activity's fields, and wires the prev and next views to
 * onViewClicked. unbind reverses this exactly once, clearing the fields and listeners before the
 * base binding's unbind runs.
 */
package com.jd.jtc.app.report;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseActivity_ViewBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CalendarActivity target;

    private View prevView;
    private View nextView;

    @UiThread
    public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
        super(target, source);

        // Kept so that unbind can clear the same activity's fields later.
        this.target = target;
        // Field bindings
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        // findRequiredViewAsType throws if the id is missing or has the wrong type, so a layout
        // without these views fails here rather than later.
        target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
        target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MaterialCalendarView.class);
        // Method bindings
        prevView = Utils.findRequiredView(source, R.id.prev, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeated clicks. Both buttons share
        // onViewClicked, which tells them apart by view id.
        prevView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.month = null;
        target.year = null;
        target.calendar = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        prevView.setOnClickListener(null);
        prevView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        super.unbind();
    }
}
