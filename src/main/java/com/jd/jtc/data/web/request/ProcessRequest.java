/*
 * Request pairing the user info with one process type id, kept as a long.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class ProcessRequest extends JtcRequest {
    public final long processTypeId;

    /**
     * The id is stored unchecked, so zero or negative values pass through.
     */
    public ProcessRequest(UserInfo userInfo, long processTypeId) {
        super(userInfo);
        this.processTypeId = processTypeId;
    }

    public long getProcessTypeId() {
        return processTypeId;
    }

    @Override
    public String toString() {
        return "ProcessRequest{" +
                "processTypeId=" + processTypeId +
                ", userInfo=" + userInfo +
                '}';
    }

}
