/*
 * Builds and checks uuids of the form id-mac. The request mode chooses the id from MemoryCache:
 * imei in normal mode, androidId without permission; buildUuid instead joins the values of the
 * request's first two uuid parts.
 */
package com.weltetia.sdk.uuid;

import android.text.TextUtils;
import android.util.Pair;

public class UuidUtils {
    public static String formatUuid(Request request) {
        Pair<String, String> idPair = getIdPair(request);
        if (idPair != null) {
            return String.format("%s-%s", idPair.first, idPair.second);
        }

        return null;
    }

    /**
     * Returns null when the mode matches neither case or either value is empty, so callers never
     * get a half-built pair.
     */
    private static Pair<String, String> getIdPair(Request request) {
        String id = null;
        String mac = null;

        switch (request.getMode()) {
            case MODE_NORMAL:
                id = MemoryCache.getInstance().get("imei");
                mac = MemoryCache.getInstance().get("mac");
                break;
            case MODE_WITHOUT_PERMISSION:
                id = MemoryCache.getInstance().get("androidId");
                mac = MemoryCache.getInstance().get("mac");
                break;
        }

        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(mac)) {
            return null;
        }

        return new Pair<>(id, mac);
    }

    /**
     * True only when a pair exists and the uuid equals it; e.g. id 123 and mac a0b1 match only the
     * uuid 123-a0b1.
     */
    public static boolean matchesUuid(String uuid, Request request) {
        Pair<String, String> pair = getIdPair(request);
        if (pair != null) {
            return TextUtils.equals(uuid, String.format("%s-%s", pair.first, pair.second));
        }

        return false;
    }

    public static String formatUuid(String imei, String mac) {
        if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(mac)) {
            return null;
        }

        return String.format("%s-%s", imei, mac);
    }

    /**
     * Null unless both part values are non-empty.
     */
    public static String buildUuid(Request request) {
        Request.UuidPart[] uuidParts = request.getUuidParts();
        String uuid = formatUuid(uuidParts[0].value, uuidParts[1].value);
        if (uuid != null) {
            return uuid;
        }

        return null;
    }
}
