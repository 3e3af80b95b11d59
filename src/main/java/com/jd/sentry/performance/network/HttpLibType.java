/*
 * Tag written under libType in reports through String.valueOf, so the constant names themselves
 * are the reported text.
 */
package com.jd.sentry.performance.network;

/**
 * What carried a measured request.
 */
public enum HttpLibType {
    URLConnection,
    Webview
}
