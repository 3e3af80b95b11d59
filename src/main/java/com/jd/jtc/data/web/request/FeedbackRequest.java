/*
 * Request carrying feedback as an info map under two fixed keys: key holds the given string and
 * val holds the given list of files.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackRequest extends JtcRequest {
    public final Map<String, Object> info;

    public FeedbackRequest(UserInfo userInfo,String key, List<String> files) {
        super(userInfo);
        info = new HashMap<>(2);
        info.put("key", key);
        // The list is stored by reference, so later changes to the caller's list show in this
        // request.
        info.put("val",files);
    }

    public Map<String, Object> getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "FeedbackRequest{" +
                "info=" + info +
                ", userInfo=" + userInfo +
                '}';
    }

}
