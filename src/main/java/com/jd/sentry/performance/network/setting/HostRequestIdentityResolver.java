/*
 * Identifies a request by its URL host alone and ignores the parameters.
 */
package com.jd.sentry.performance.network.setting;

import java.net.URL;
import java.util.HashMap;

public class HostRequestIdentityResolver implements RequestIdentityResolver {
    @Override
    public String generateRequestIdentity(URL url, HashMap<String, String> param) {
        return url.getHost();
    }
}
