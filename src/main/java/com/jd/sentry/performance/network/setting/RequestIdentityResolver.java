/*
 * Contract for a pluggable naming rule: given the request URL and its collected parameters, return
 * the name under which the request is reported.
 */
package com.jd.sentry.performance.network.setting;

import java.net.URL;
import java.util.HashMap;

/**
 * Names a request for the report, from its URL and its query and body parameters, so that
 * requests of one kind can be grouped.
 */
public interface RequestIdentityResolver {
    String generateRequestIdentity(URL url, HashMap<String, String> params);
}
