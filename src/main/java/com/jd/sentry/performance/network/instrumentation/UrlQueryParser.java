/*
 * Splits a URL's query on "&" and each pair at its first "=". Names and values are decoded as
 * UTF-8 into a new map, and an absent or empty query gives an empty map.
 */
package com.jd.sentry.performance.network.instrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The query parameters of a URL, decoded; a name without "=" gets an empty value.
 */
public class UrlQueryParser {

    public static Map<String, String> parseQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        String query = url.getQuery();
        if (query == null || query.isEmpty()) {
            return params;
        }
        // Empty pairs, as in "a=1&&b=2" or a trailing "&", are skipped. A repeated name keeps its
        // last value, so "x=1&x=2" gives x=2.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Splitting at the first "=" makes "a=b=c" give the name a and the value "b=c".
            // URLDecoder also turns "+" into a space. A malformed "%" escape throws
            // IllegalArgumentException out of this method.
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
