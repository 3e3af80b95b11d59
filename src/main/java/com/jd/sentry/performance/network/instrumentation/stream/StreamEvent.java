/*
 * Immutable record of how a captured stream ended: its byte count and, only on failure, the
 * exception.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

/**
 * Bytes that went through a capturing stream, and the failure if it failed.
 */
public class StreamEvent {
    private final long bytes;
    private final Exception exception;

    public StreamEvent(long bytes, Exception exception) {
        this.bytes = bytes;
        this.exception = exception;
    }

    public long getBytes() {
        return bytes;
    }

    public Exception getException() {
        return exception;
    }

    @Override
    public String toString() {
        // With no exception the text is just the count, for example StreamEvent{bytes=42}.
        return "StreamEvent{bytes=" + bytes + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
