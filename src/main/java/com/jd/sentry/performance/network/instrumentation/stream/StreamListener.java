/*
 * Callback pair for the end of a stream; CapturingOutputStream calls only one of the two, once per
 * stream.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

/**
 * Told once when a capturing stream ends (end of data or close) or fails.
 */
public interface StreamListener {
    void streamComplete(StreamEvent event);

    void streamError(StreamEvent event);
}
