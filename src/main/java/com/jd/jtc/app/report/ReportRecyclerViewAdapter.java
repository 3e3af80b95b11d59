/*
 * Shows one row per BatchInfo, with its batch name and a done/total ratio whose leading done count
 * is coloured, and lets a tap open or hide a child ReportProcessFragment inside that row. Child
 * fragments live in the hosting ReportFacadeFragment's child fragment manager. Each is tagged with
 * its batch and placed in a container whose id is generated per view holder. Recycling removes any
 * fragment in a row's container, so a reused row does not carry the previous batch's details. Taps
 * do nothing until setDate supplies a date, which is formatted and passed to
 * ReportProcessFragment.newInstance.
 */
package com.jd.jtc.app.report;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.LoadMoreRecyclerViewAdapter;
import com.jd.jtc.data.DataFormats;
import com.jd.jtc.data.model.BatchInfo;

import java.util.Date;

import timber.log.Timber;

class ReportRecyclerViewAdapter extends LoadMoreRecyclerViewAdapter<BatchInfo, ReportRecyclerViewAdapter.ViewHolder> {
    /**
     * Report date. It is null until setDate is called, and while it is null, row taps are ignored.
     */
    private Date date;

    private ReportFacadeFragment fragment;

    public ReportRecyclerViewAdapter(ReportFacadeFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    static class ViewHolder extends LoadMoreRecyclerViewAdapter.ViewHolder {
        @BindView(R.id.done_ratio)
        TextView doneRatio;
        @BindView(R.id.batch)
        TextView batch;
        @BindView(R.id.content)
        View content;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row needs its own container id to host a child fragment.
            content.setId(View.generateViewId());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void adjustRangeOnRecycle(ViewHolder holder) {
        // The container id is generated per holder, so looking it up finds only the fragment
        // hosted in this row.
        final int id = holder.content.getId();
        Timber.d("onViewRecycled: container id is: %d", id);
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Fragment fragmentToBeRemove = fragmentManager.findFragmentById(id);
        if (fragmentToBeRemove != null) {
            Timber.d("has fragment to be remove.");
            // commitAllowingStateLoss lets the removal proceed even if the host's state has
            // already been saved.
            fragmentManager.beginTransaction()
                    .remove(fragmentToBeRemove)
                    .commitAllowingStateLoss();
        }
        super.adjustRangeOnRecycle(holder);
    }

    @Override
    public void bindItem(final ViewHolder holder, int position) {
        super.bindItem(holder, position);
        final BatchInfo batchInfo = items.get(position);
        holder.batch.setText(batchInfo.batch);
        Context context = holder.itemView.getContext().getApplicationContext();
        // Example: totalWorkNumber 10 and unCompletedNumber 3 give done "7", so the colour span
        // covers characters 0 to 1 of the formatted ratio string.
        String done = Long.toString(batchInfo.totalWorkNumber - batchInfo.unCompletedNumber);
        String ratioStr = context.getString(R.string.done_ratio, done, batchInfo.totalWorkNumber);
        SpannableString doneRatio = new SpannableString(ratioStr);
        doneRatio.setSpan(new ForegroundColorSpan(0xfff45a37), 0, done.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.doneRatio.setText(doneRatio);
        // Selection is reset on every bind because the row view may be reused from a different
        // batch.
        holder.itemView.setSelected(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (date == null) {
                    return;
                }

                // The toggled selection decides the action: selected shows or creates the batch's
                // fragment, and unselected hides it.
                view.setSelected(!view.isSelected());
                final String tag = batchInfo.batch;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                Fragment fragmentToShow = fragmentManager.findFragmentByTag(tag);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (view.isSelected()) {
                    if (fragmentToShow == null) {
                        // On the first open for this batch, a new fragment goes into this row's
                        // container, replacing anything already there. It is tagged with the batch
                        // name so later taps find it by tag.
                        fragmentToShow = ReportProcessFragment.newInstance(DataFormats.Formatters.dateFormat.format(date), tag);
                        final int id = holder.content.getId();
                        Timber.d("onClick: container id is: %d", id);
                        transaction = transaction.replace(id, fragmentToShow, tag);
                    } else {
                        transaction = transaction.show(fragmentToShow);
                    }
                } else {
                    if (fragmentToShow == null) {
                        // With nothing to hide, the method returns without committing the
                        // transaction.
                        return;
                    }
                    transaction = transaction.hide(fragmentToShow);
                }
                transaction.commit();
            }
        });
    }

    public void updateItem(BatchInfo batchInfo) {
        // Linear scan by batch name. Only the first matching row is replaced and redrawn, and a
        // batch with no matching row changes nothing.
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).batch.equals(batchInfo.batch)) {
                // The posted batch carries the new counts; the row's own copy is replaced by it.
                this.items.set(i, batchInfo);
                this.notifyItemChanged(i);
                return;
            }
        }
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
