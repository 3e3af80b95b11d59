package com.jd.jtc.data.model;

/**
 * An entry of the open-app layout list (JtcApi.loadAds, which nothing calls).
 */
public class KeyValueBase {
}
