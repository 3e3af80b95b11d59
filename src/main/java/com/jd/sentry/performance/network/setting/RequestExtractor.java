/*
 * Empty generic base that the typed request extractors extend.
 */
package com.jd.sentry.performance.network.setting;

public abstract class RequestExtractor<T> {
}
