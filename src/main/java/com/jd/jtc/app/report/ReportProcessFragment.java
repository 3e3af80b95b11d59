/*
 * Shows the processes of one batch on one date as a vertical list. newInstance stores the date and
 * batch id in the arguments, and onCreate reads them back. onViewCreated sets up the list before
 * asking the presenter to start loading for those keys. The presenter then calls setData with the
 * full result list and updateResult for each result that arrives later. Photo taps in nested rows
 * come back through showPhotoViewer.
 */
package com.jd.jtc.app.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jd.jdsourcetrace.R;
import com.jd.jtc.app.base.BaseLoadDataFragment;
import com.jd.jtc.data.model.ProcessResult;

import java.util.List;

public class ReportProcessFragment extends BaseLoadDataFragment<ReportProcessView, ReportProcessPresenter> implements ReportProcessView {
	/**
	 * Both default to empty strings when no arguments are set; a missing key in a bundle that is
	 * present makes getString return null instead.
	 */
	private String date = "";

	private String batchId = "";

	@BindView(R.id.rv_processes)
	RecyclerView recyclerView;

	ReportProcessRecyclerViewAdapter processAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		if (bundle != null) {
			date = bundle.getString("date");
			batchId = bundle.getString("batch_id");
		}
	}

	public static Fragment newInstance(String date, String batchId) {
		ReportProcessFragment fragment = new ReportProcessFragment();

		Bundle bundle = new Bundle();
		bundle.putString("date", date);
		bundle.putString("batch_id", batchId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_report_process;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The list must be set up before the presenter starts, because the presenter's callbacks
		// go straight to the adapter.
		setupRecyclerView();

		presenter.start(date, batchId);
	}

	@Override
	public void onDestroyView() {
		// Detaching the adapter lets the RecyclerView recycle its rows, which also clears each
		// nested form list, before the view is torn down.
		recyclerView.setAdapter(null);
		super.onDestroyView();
	}

	private void setupRecyclerView() {
		Context context = getContext();
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(processAdapter);

		ProcessItemDecoration itemDecoration = new ProcessItemDecoration(context);
		recyclerView.addItemDecoration(itemDecoration);
	}

	@Override
	public void setData(List<ProcessResult> data) {
		processAdapter.setData(data);
	}

	@Override
	public void updateResult(ProcessResult processResult) {
		processAdapter.insertResult(processResult);
	}

	public void showPhotoViewer(List<String> items, int position) {
		getNavigator().startPhotoViewerFromFragment(this, null, items, position, false);
	}
}
