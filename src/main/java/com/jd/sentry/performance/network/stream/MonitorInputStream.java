/*
 * Decorates an InputStream so that each read call, once the underlying read returns, reports the
 * current time in milliseconds to a SocketMetrics monitor and writes a debug log line. Available,
 * mark, reset, skip and close are forwarded without reporting.
 */
package com.jd.sentry.performance.network.stream;

import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class MonitorInputStream extends InputStream {
    public static final String TAG = "b";
    private InputStream delegate;
    private SocketMetrics monitor;

    /**
     * Only the stream is null-checked, while reads call the monitor unconditionally, so the
     * monitor must be non-null.
     */
    public MonitorInputStream(SocketMetrics monitor, InputStream inputStream) {
        if (inputStream == null) {
            throw new NullPointerException("inputStream delegate or monitorStreamReadWrite was null");
        }
        this.delegate = inputStream;
        this.monitor = monitor;
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void mark(int readlimit) {
        this.delegate.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        // The time is reported only after the delegate returns, including at end of stream when -1
        // comes back. If the delegate throws, nothing is reported.
        int read = this.delegate.read();
        monitor.onRead(System.currentTimeMillis());
        Log.d("read() time:"+System.currentTimeMillis());
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Reports once per call however many bytes arrived, so a 0-byte read and a full-buffer
        // read count the same.
        int read = this.delegate.read(buffer);
        monitor.onRead(System.currentTimeMillis());
        Log.d(TAG,"read(byte[] buffer) time:"+System.currentTimeMillis());
        return read;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int read = this.delegate.read(buffer, byteOffset, byteCount);
        monitor.onRead(System.currentTimeMillis());
        Log.d(TAG,"read(byte[] buffer) time:"+System.currentTimeMillis());
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return this.delegate.skip(byteCount);
    }
}
