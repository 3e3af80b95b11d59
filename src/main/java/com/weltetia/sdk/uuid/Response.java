/*
 * Result of one uuid lookup: the request, the uuid found, whether it came from the cache, and
 * whether it is the top-priority form.
 */
package com.weltetia.sdk.uuid;

public class Response {
    private Request request;
    private String uuid;
    private boolean topPriority;
    private boolean cached;

    public Response(Request request, boolean topPriority) {
        this.request = request;
        this.topPriority = topPriority;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Setters return this so interceptors can chain them when building a result.
     */
    public Response setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public Response setCached(boolean cached) {
        this.cached = cached;
        return this;
    }

    @Override
    public String toString() {
        return "Response{" +
                "request=" + request +
                ", isTopPriorityID=" + topPriority +
                ", uuid='" + uuid + '\'' +
                ", isCached=" + cached +
                '}';
    }
}
