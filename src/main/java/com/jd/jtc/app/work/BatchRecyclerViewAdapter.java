/*
 * Shows BatchInfo rows for WorkFacadeFragment on top of LoadMoreRecyclerViewAdapter, which owns
 * the items list and the paging. onCreateViewHolder inflates one row. bindItem fills the row's
 * texts after the base class has bound its part. updateItem lets callers refresh a single batch in
 * place without reloading the list.
 */
package com.jd.jtc.app.work;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreRecyclerViewAdapter;
import com.jd.jtc.data.model.BatchInfo;

/**
 * Rows of the work tab: batch, category and done/total. Taps and paging come from the base
 * adapter.
 */
public class BatchRecyclerViewAdapter extends LoadMoreRecyclerViewAdapter<BatchInfo, BatchRecyclerViewAdapter.ViewHolder> {

    public BatchRecyclerViewAdapter(WorkFacadeFragment fragment) {
        super(fragment);
    }

    static class ViewHolder extends LoadMoreRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.batch)
        TextView batch;
        @BindView(R.id.category)
        TextView category;
        @BindView(R.id.progress)
        TextView progress;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without attaching it yet.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_batch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        super.bindItem(holder, position);
        BatchInfo batchInfo = items.get(position);
        holder.batch.setText(batchInfo.batch);
        holder.category.setText(batchInfo.categoryName);
        // The done count is total minus uncompleted. For example, 10 total with 3 uncompleted
        // shows 7 and 10 through batch_progress.
        long done = batchInfo.totalWorkNumber - batchInfo.unCompletedNumber;
        holder.progress.setText(holder.itemView.getContext().getString(R.string.batch_progress, done, batchInfo.totalWorkNumber));
    }

    /**
     * Redraws the row of the same batch. The posted batch is the cached one the row was loaded
     * from, so its counts are already the new ones.
     */
    public void updateItem(BatchInfo batchInfo) {
        for (int i = 0; i < items.size(); i++) {
            // Batches match by their batch string. Only the first match is replaced and redrawn,
            // and a batch not in the list is silently ignored.
            if (items.get(i).batch.equals(batchInfo.batch)) {
                items.set(i, batchInfo);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
