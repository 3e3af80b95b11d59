/*
 * Decorates an OutputStream so that each write call, once the underlying write completes, reports
 * the current time in milliseconds to a SocketMetrics monitor and logs it. Flush and close pass
 * straight through without reporting.
 */
package com.jd.sentry.performance.network.stream;

import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class MonitorOutputStream extends OutputStream {
    public static final String TAG = "a";
    private OutputStream delegate;
    private SocketMetrics monitor;

    /**
     * Construction is logged with a timestamp. The monitor is not null-checked and is used on
     * every write.
     */
    public MonitorOutputStream(SocketMetrics monitor,OutputStream outputStream) {
        if (outputStream == null) {
            throw new NullPointerException("outputStream delegate or monitorStreamReadWrite was null");
        }
        Log.d(TAG,"init time:"+System.currentTimeMillis());
        this.delegate = outputStream;
        this.monitor = monitor;
    }
    
    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.delegate.write(oneByte);
        monitor.onWrite(System.currentTimeMillis());
        Log.d(TAG,"write(int oneByte) time:"+System.currentTimeMillis());
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        this.delegate.write(buffer);
        monitor.onWrite(System.currentTimeMillis());
        Log.d(TAG,"write(byte[] buffer) time:"+System.currentTimeMillis());
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // Makes one report per call whatever the count is, so writing 1 byte or 8192 bytes in one
        // call records a single event. A throwing delegate write records none.
        this.delegate.write(buffer, offset, count);
        monitor.onWrite(System.currentTimeMillis());
        Log.d(TAG,"write(byte[] buffer, int offset, int count) time:"+System.currentTimeMillis());
    }
}
