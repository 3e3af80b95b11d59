/*
 * Wraps an InputStream and counts every byte that passes through it. When asked, it also keeps a
 * copy of those bytes. Reads and close funnel into complete or fail, and both go through finish,
 * which lets only the first terminal event through. Each listener therefore hears exactly once,
 * with the byte count at that moment, and events after the first are dropped.
 */
package com.jd.sentry.performance.network.instrumentation.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Counts the bytes read and, if asked, keeps a copy of them. Listeners hear once: at the end of the
 * data or on close, or when a read fails.
 */
public class CapturingInputStream extends InputStream {
    private final InputStream delegate;
    /**
     * Null when bodies are not kept. When kept, it grows with every byte read, with no limit.
     */
    private final ByteArrayOutputStream body;
    private final List<StreamListener> listeners = new ArrayList<>();
    /**
     * Bytes read or skipped so far. It is the figure passed in each StreamEvent.
     */
    private long count;
    /**
     * Guarded by the listeners lock, and it flips to true only once, inside finish.
     */
    private boolean done;

    public CapturingInputStream(InputStream delegate) {
        this(delegate, false);
    }

    public CapturingInputStream(InputStream delegate, boolean captureBody) {
        if (delegate == null) {
            throw new NullPointerException("no stream to capture");
        }
        this.delegate = delegate;
        this.body = captureBody ? new ByteArrayOutputStream() : null;
    }

    public void addStreamListener(StreamListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /**
     * The bytes read so far as text; empty when the body is not kept.
     */
    public String getSnapshot() {
        // Decoded with the platform's default charset, so non-text bodies may not survive the
        // conversion.
        return body == null ? "" : body.toString();
    }

    @Override
    public int read() throws IOException {
        try {
            int b = delegate.read();
            // A negative result means end of data: listeners hear completion, and the -1 is still
            // returned to the caller.
            if (b < 0) {
                complete();
            } else {
                count++;
                if (body != null) {
                    body.write(b);
                }
            }
            return b;
        } catch (IOException e) {
            // Listeners are told before the exception is rethrown, and they see the bytes counted
            // up to the failure.
            fail(e);
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            int n = delegate.read(buffer, offset, length);
            if (n < 0) {
                complete();
            } else {
                count += n;
                if (body != null) {
                    // Only the n bytes actually read are copied, starting at offset, not the whole
                    // buffer.
                    body.write(buffer, offset, n);
                }
            }
            return n;
        } catch (IOException e) {
            fail(e);
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = delegate.skip(n);
        // Skipped bytes count toward the total but are not copied into the body, so the snapshot
        // can miss them.
        count += skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public void close() throws IOException {
        try {
            delegate.close();
            // Completion fires only after the delegate closes cleanly. Closing after the end of
            // data sends nothing more, because the event has already fired.
            complete();
        } catch (IOException e) {
            fail(e);
            throw e;
        }
    }

    private void complete() {
        for (StreamListener listener : finish()) {
            listener.streamComplete(new StreamEvent(count, null));
        }
    }

    private void fail(IOException e) {
        for (StreamListener listener : finish()) {
            listener.streamError(new StreamEvent(count, e));
        }
    }

    /**
     * Under the lock, the first caller sets done and takes a copy of the listeners, and every
     * later caller gets an empty list. The copy lets callbacks run outside the lock, and a
     * listener added after this point is never called.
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
