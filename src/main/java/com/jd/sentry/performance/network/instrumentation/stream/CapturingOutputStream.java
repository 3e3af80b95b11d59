/*
 * Copies every byte written into an in-memory buffer as well as the wrapped stream, and tells the
 * registered StreamListeners once how the stream ended. Writes go to the delegate first and are
 * copied only when it accepts them, so the buffer size is the count each StreamEvent carries. A
 * failing write, flush or close ends the stream with streamError; a clean close ends it with
 * streamComplete. Listeners added after the end are never called, so they should be added before
 * the first write.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Counts and keeps the bytes written (the request body). Listeners hear once: on close, or when a
 * write fails.
 */
public class CapturingOutputStream extends OutputStream {
    private final OutputStream delegate;
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();
    private final List<StreamListener> listeners = new ArrayList<>();
    private boolean done;

    public CapturingOutputStream(OutputStream delegate) {
        if (delegate == null) {
            throw new NullPointerException("no stream to capture");
        }
        this.delegate = delegate;
    }

    public void addStreamListener(StreamListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Decodes the buffer with the platform default charset; the buffer holds every byte written so
     * far and is kept in memory for the life of this object.
     */
    public String getCapturedContent() {
        return content.toString();
    }

    @Override
    public void write(int b) throws IOException {
        try {
            delegate.write(b);
            content.write(b);
        } catch (IOException e) {
            fail(e);
            throw e;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        try {
            delegate.write(buffer, offset, length);
            content.write(buffer, offset, length);
        } catch (IOException e) {
            fail(e);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            fail(e);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            delegate.close();
        } catch (IOException e) {
            fail(e);
            throw e;
        }
        for (StreamListener listener : finish()) {
            listener.streamComplete(new StreamEvent(content.size(), null));
        }
    }

    private void fail(IOException e) {
        for (StreamListener listener : finish()) {
            listener.streamError(new StreamEvent(content.size(), e));
        }
    }

    /**
     * Sets done under the listeners lock and returns a copy, so only the first caller gets the
     * listeners and they run outside the lock; a close after a failed write finds done set and
     * gets an empty list.
     */
    private List<StreamListener> finish() {
        synchronized (listeners) {
            if (done) {
                return new ArrayList<>();
            }
            done = true;
            return new ArrayList<>(listeners);
        }
    }
}
