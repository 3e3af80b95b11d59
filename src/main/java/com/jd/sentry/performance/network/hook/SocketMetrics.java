/*
 * Records read and write times for one socket. Every field is volatile, so a thread other than the
 * one doing the I/O sees the latest values.
 */
package com.jd.sentry.performance.network.hook;

/**
 * Timing of one monitored socket: when it first and last read and wrote (wall-clock ms), the host
 * once known, and whether its exchange has finished.
 */
public class SocketMetrics {
    private volatile String host;
    private volatile long firstWrite;
    private volatile long lastWrite;
    private volatile long firstRead;
    private volatile long lastRead;
    private volatile boolean finished;

    public void onWrite(long time) {
        // Zero means no write yet, so the first call sets both fields. For example, writes at 100
        // and 250 give firstWrite 100 and lastWrite 250.
        if (firstWrite == 0) {
            firstWrite = time;
        }
        lastWrite = time;
    }

    public void onRead(long time) {
        // Same rule for reads: the first read time sticks and every later read moves lastRead.
        if (firstRead == 0) {
            firstRead = time;
        }
        lastRead = time;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
