/*
 * Paged request for work on one date within one batch; paging goes through PagedRequest, and
 * toString shows date, batch, page and user info for logging.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class DayWorkRequest extends PagedRequest {
    public final String date;
    public final String batch;

    /**
     * Offset and size go into PagedRequest's page; date and batch are kept as the given strings,
     * with null passed through unchanged.
     */
    public DayWorkRequest(UserInfo userInfo, String date, String batch, long offset, int size) {
        super(userInfo, offset, size);
        this.date = date;
        this.batch = batch;
    }

    public String getBatch() {
        return batch;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "DayWorkRequest{" +
                "date='" + date + '\'' +
                ", batch='" + batch + '\'' +
                ", page=" + page +
                ", userInfo=" + userInfo +
                '}';
    }
}
