/*
 * Contract for a load-more list of BatchInfo that also takes single-batch updates and a date.
 */
package com.jd.jtc.app.report;

import com.jd.jtc.app.base.LoadMoreView;
import com.jd.jtc.data.model.BatchInfo;

import java.util.Date;

interface ReportFacadeView extends LoadMoreView<BatchInfo> {
    void updateBatch(BatchInfo batchInfo);

    void setData(Date date);
}
