/*
 * Contract for showing process results: replace the whole list, or update a single result.
 */
package com.jd.jtc.app.report;

import com.jd.jtc.core.mvp.MvpView;
import com.jd.jtc.data.model.ProcessResult;

import java.util.List;

public interface ReportProcessView extends MvpView {
    void updateResult(ProcessResult result);

    void setData(List<ProcessResult> results);
}
