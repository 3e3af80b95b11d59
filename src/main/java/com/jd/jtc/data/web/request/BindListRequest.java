/*
 * Request holding the user info plus a page map in which offset and size stay strings, unlike the
 * numeric page of PagedRequest.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class BindListRequest extends JtcRequest {
    public final Map<String, String> page;

    public BindListRequest(UserInfo userInfo,String offset,String size) {
        super(userInfo);
        // The map holds exactly the two keys offset and size; null values are stored as given.
        page = new HashMap<>(2);
        page.put("offset", offset);
        page.put("size", size);
    }

    public Map<String, String> getPage() {
        return page;
    }

}
