/*
 * Simple mutable holder of a network type code and extra text; the no-argument constructor gives
 * type 0 with an empty, non-null extra.
 */
package com.jd.report.util;

import android.content.Context;

/**
 * Network state as NetworkUtil reads it: type 0 = none or unknown, 1 = Wi-Fi, 2 = mobile, and the
 * network's extra info (for example the APN name).
 */
public class NetworkStatus {
    public int type;
    public String extra;

    public NetworkStatus() {
        this.type = 0;
        this.extra = "";
    }

    public NetworkStatus(int type, String extra, Context context) {
        this.type = type;
        this.extra = extra;
    }
}
