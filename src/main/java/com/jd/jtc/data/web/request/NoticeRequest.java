/*
 * Request naming a single notice by its numeric id, along with the user info inherited from
 * JtcRequest.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class NoticeRequest extends JtcRequest {
    public final long id;

    public NoticeRequest(UserInfo userInfo,long id) {
        super(userInfo);
        // The id is stored unchecked.
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "NoticeRequest{" +
                "id=" + id +
                ", userInfo=" + userInfo +
                '}';
    }

}
