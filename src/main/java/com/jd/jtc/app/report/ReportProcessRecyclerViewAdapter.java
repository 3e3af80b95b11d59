/*
 * Lists process results, with each row showing the process type name above a nested list of its
 * form fields. Each holder owns one ReportFormRecyclerViewAdapter built with the same fragment.
 * That adapter is detached from the nested list when the row is recycled and reattached on the
 * next bind. setData replaces the whole list, while insertResult only signals a row that already
 * sits in the shared list.
 */
package com.jd.jtc.app.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.data.model.ProcessResult;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ReportProcessRecyclerViewAdapter extends RecyclerView.Adapter {
	private final ReportProcessFragment fragment;

	/**
	 * Held by reference, so items added elsewhere to the list passed in show up here; insertResult
	 * depends on that.
	 */
	private List<ProcessResult> items = Collections.emptyList();

	public ReportProcessRecyclerViewAdapter(ReportProcessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onViewRecycled(final @NonNull RecyclerView.ViewHolder holder) {
		releaseViewHolder((ViewHolder) holder);
	}


	@Override
	public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((ViewHolder) holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}


	public void setData(List<ProcessResult> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report_process, parent, false);
		return new ViewHolder(view);
	}

	public void releaseViewHolder(@NonNull ViewHolder holder) {
		// Detaching the nested adapter when the row is recycled lets its form rows be recycled
		// too; bind reattaches it.
		holder.recyclerView.setAdapter(null);

		super.onViewRecycled(holder);
	}

	public void bindViewHolder(ViewHolder holder, int position) {
		ProcessResult processResult = items.get(position);

		holder.bind(processResult);
	}

	/**
	 * The repository has already added the new result to the list it shares with this adapter, so
	 * the insertion is notified at the index where it sits. A result of another list is ignored.
	 */
	public void insertResult(ProcessResult result) {
		// Matches by reference, not equals, so an equal but distinct object is not found. For a
		// 3-item list holding the result at index 2, row 2 is announced as inserted. Only the
		// first match is announced.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) == result) {

				Timber.d("add process result at index of: %d", i);
				notifyItemInserted(i);
				break;
			}
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.label)
		TextView name;

		@BindView(R.id.rv_results)
		RecyclerView recyclerView;

		ReportFormRecyclerViewAdapter formAdapter;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			// One form adapter per holder, reused across binds; each bind swaps in new items
			// through setData.
			formAdapter = new ReportFormRecyclerViewAdapter(fragment);

			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(formAdapter);
			// Fixed size tells the nested list that its own size does not depend on its contents.
			// Nested scrolling is off so it scrolls with the outer list.
			recyclerView.setHasFixedSize(true);
			recyclerView.setNestedScrollingEnabled(false);
		}

		public void bind(ProcessResult processResult) {
			name.setText(processResult.processTypeName);
			// The adapter is detached when this holder is recycled
			if (recyclerView.getAdapter() == null) {
				recyclerView.setAdapter(formAdapter);
			}
			formAdapter.setData(processResult.items);
		}
	}
}
