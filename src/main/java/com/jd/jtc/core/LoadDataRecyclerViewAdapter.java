/*
 * Abstract RecyclerView adapter whose view holder type must extend the nested ViewHolder, an inner
 * class that needs an enclosing adapter instance.
 */
package com.jd.jtc.core;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class LoadDataRecyclerViewAdapter<VH extends LoadDataRecyclerViewAdapter.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    static final Lifecycle.State initialState = Lifecycle.State.CREATED;

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
