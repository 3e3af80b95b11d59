/*
 * Keeps shared constants and two mutable sampling defaults as static fields that other code reads;
 * the module and item strings are the ids that BaseStrategy writes into records.
 */
package com.jd.sentry.util;

import com.jd.sentry.performance.collect.SampleConfig;

/**
 * Fixed settings of the SDK: sampling defaults, the JavaScript bridge name, and the ids that mark
 * each kind of record (typeId = module, chId = item). The report rule names items as
 * "typeId:chId".
 */
public class ConfigUtils {
    /**
     * Milliseconds from a page change to its sample (SWITCH mode).
     */
    public static int pageDelay = 3000;

    /**
     * Public and non-final like pageDelay, so either can be changed at run time for all code that
     * reads it.
     */
    public static SampleConfig.CollectMode collectMode = SampleConfig.CollectMode.SWITCH;

    public static final String JAVASCRIPT_OBJECT_NAME = "shooterBridge";

    public static final String MODULE_BLOCK = "block";
    public static final String ITEM_BLOCK = "stall";

    public static final String MODULE_COMMON_DATA = "common";
    public static final String ITEM_COMMON_DATA = "sample";

    public static final String MODULE_START_UP = "startup";
    public static final String ITEM_START_UP = "time";

    public static final String MODULE_NETWORK = "network";
    public static final String ITEM_NETWORK = "request";
    /**
     * Same module as network requests: handshake records set this chId themselves, and
     * BaseStrategy.report keeps an id a record already has.
     */
    public static final String ITEM_HANDSHAKE = "handshake";

    public static final String MODULE_WEBVIEW = "webview";
    public static final String ITEM_WEBVIEW = "page";
}
