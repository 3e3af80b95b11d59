/*
 * Binds the refresh layout and item list of a LoadMoreDataFragment on top of the bindings made by
 * its superclass, and clears them again on unbind.
 */
package com.jd.jtc.app.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdsourcetrace.R;

public class LoadMoreDataFragment_ViewBinding extends BaseLoadDataFragment_ViewBinding {
    private LoadMoreDataFragment target;

    @UiThread
    public LoadMoreDataFragment_ViewBinding(LoadMoreDataFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, naming the field in the message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoadMoreDataFragment target = this.target;
        // A second unbind throws instead of clearing again; these fields are nulled before the
        // superclass unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
