package com.jd.jtc.app.work;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.data.model.ProcessInfo;

import java.util.Collections;
import java.util.List;

/**
 * The processes of one batch with their done/total counts. A tap opens the process form.
 */
public class ProcessRecyclerViewAdapter extends RecyclerView.Adapter<ProcessRecyclerViewAdapter.ViewHolder> {
    private final ProcessFragment fragment;
    private List<ProcessInfo> items = Collections.emptyList();

    public ProcessRecyclerViewAdapter(ProcessFragment fragment) {
        this.fragment = fragment;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.progress)
        TextView progress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_process, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProcessInfo processInfo = items.get(position);
        holder.name.setText(processInfo.processTypeName);
        int done = processInfo.totalWorkNumber - processInfo.unCompletedWorkNumber;
        holder.progress.setText(holder.itemView.getContext().getString(R.string.process_progress, done, processInfo.totalWorkNumber));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openProcess(processInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<ProcessInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Redraws the row of the same process type with the posted info.
     */
    public void refreshItem(ProcessInfo processInfo) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).processTypeId.equals(processInfo.processTypeId)) {
                items.set(i, processInfo);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
