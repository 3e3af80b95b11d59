/*
 * Carries a paged list query for one date, together with a statisticWork flag and a businessId, on
 * top of the user info and page held by PagedRequest.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class BatchListRequest extends PagedRequest {
    public final String date;
    public final boolean statisticWork;
    public final int businessId;

    /**
     * Offset and size go up to PagedRequest, which wraps them in its page object; date, flag and
     * businessId are stored as given, with no check on date.
     */
    public BatchListRequest(UserInfo userInfo, String date, long offset, int size, boolean statisticWork,int businessId) {
        super(userInfo, offset, size);
        this.date = date;
        this.statisticWork = statisticWork;
        this.businessId = businessId;
    }

    public String getDate() {
        return date;
    }

    public boolean getStatisticWork() {
        return statisticWork;
    }

    @Override
    public String toString() {
        return "BatchListRequest{" +
                "date='" + date + '\'' +
                ", statisticWork=" + statisticWork +
                ", page=" + page +
                ", userInfo=" + userInfo +
                '}';
    }
}
