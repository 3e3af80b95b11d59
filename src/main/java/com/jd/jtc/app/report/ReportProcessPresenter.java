/*
 * Loads the process results for a date and batch and pushes them to the view, then keeps the view
 * updated with results that arrive later as events.
 */
package com.jd.jtc.app.report;

import android.annotation.SuppressLint;

import com.jd.jtc.core.mvp.LoadDataPresenter;
import com.jd.jtc.data.interactor.ClassUseCase;
import com.jd.jtc.data.interactor.GetProcessResultsUseCase;
import com.jd.jtc.data.model.ProcessResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportProcessPresenter extends LoadDataPresenter<ReportProcessView> {
	private final ClassUseCase<ProcessResult> resultEvents;

	private final GetProcessResultsUseCase queryApi;

	private String date = "";
	private String batch = "";

	public ReportProcessPresenter(ClassUseCase<ProcessResult> resultEvents, GetProcessResultsUseCase queryApi) {
		this.resultEvents = resultEvents;
		this.queryApi = queryApi;
	}

	@SuppressLint("CheckResult")
	public void start(String date, String batch) {
		// Stored so loadProcesses can be called again later with the same keys; before start both
		// are empty strings.
		this.date = date;
		this.batch = batch;

		// Each result event goes straight to the view's updateResult. The subscription is added to
		// the presenter's disposables rather than being tied to the destroy transformer used
		// below.
		Disposable disposable = resultEvents.buildObservable(ProcessResult.class).subscribe(new Consumer<ProcessResult>() {
			@Override
			public void accept(ProcessResult result) {
				getView().updateResult(result);
			}
		});
		addDisposable(disposable);

		loadProcesses();
	}

	@SuppressLint("CheckResult")
	public void loadProcesses() {
		Map<String, Object> params = new HashMap<>(2);
		params.put("date", date);
		params.put("batch", batch);
		// bindUntilDestroy and bindLoading come from the base presenter. A successful response
		// replaces the view's whole list, and errors go to ErrorConsumer.
		queryApi
			.execute(params)
			.compose(bindUntilDestroy())
			.compose(bindLoading())
			.subscribe(new Consumer<List<ProcessResult>>() {
				@Override
				public void accept(List<ProcessResult> processResults) {
					getView().setData(processResults);
				}
			}, new ErrorConsumer());
	}
}
