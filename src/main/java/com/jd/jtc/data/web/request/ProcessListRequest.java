/*
 * Request listing processes for one batch with a statisticWork flag; it extends JtcRequest
 * directly rather than PagedRequest, so it carries no page.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class ProcessListRequest extends JtcRequest {
    public final String batch;
    public final boolean statisticWork;

    /**
     * Batch and flag are stored as given; no check is made on batch.
     */
    public ProcessListRequest(UserInfo userInfo, String batch, boolean statisticWork) {
        super(userInfo);
        this.batch = batch;
        this.statisticWork = statisticWork;
    }

    public String getBatch() {
        return batch;
    }

    public boolean getStatisticWork() {
        return statisticWork;
    }

    @Override
    public String toString() {
        return "ProcessListRequest{" +
                "batch='" + batch + '\'' +
                ", statisticWork=" + statisticWork +
                ", userInfo=" + userInfo +
                '}';
    }

}
