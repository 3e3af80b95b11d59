/*
 * Base for paged requests: it adds a page object holding offset and size to the user info kept by
 * JtcRequest, and subclasses add their own query fields.
 */
package com.jd.jtc.data.web.request;

import com.jd.jtc.data.model.UserInfo;

public class PagedRequest extends JtcRequest {
    public final PageInfo page;

    public PagedRequest(UserInfo userInfo,long offset, int size) {
        super(userInfo);
        page = new PageInfo(offset, size);
    }

    public PageInfo getPage() {
        return page;
    }

    @Override
    public String toString() {
        return "PagedRequest{" +
                "page=" + page +
                ", userInfo=" + userInfo +
                '}';
    }

    /**
     * Holds offset and size in package-private fields with no getters, so code outside this
     * package cannot read them directly.
     */
    public static final class PageInfo {
        long offset;
        int size;

        public PageInfo(long offset, int size) {
            this.offset = offset;
            this.size = size;
        }
    }
}
