/*
 * Adds measurement to the forwarding socket. The connected host is recorded in a per-socket
 * SocketMetrics object, and both data streams are wrapped once in monitor streams that share it.
 * close marks the metrics finished only after the real close succeeds.
 */
package com.jd.sentry.performance.network.socket;

import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.performance.network.stream.MonitorInputStream;
import com.jd.sentry.performance.network.stream.MonitorOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketImpl;

/**
 * A platform socket whose streams report each read and write to the socket's metrics.
 */
public class WrappedSocketImpl extends PlainSocketImpl {
    private final SocketMetrics metrics = new SocketMetrics();
    private InputStream input;
    private OutputStream output;

    public WrappedSocketImpl(SocketImpl impl) {
        super(impl);
    }

    @Override
    protected void connect(String host, int port) throws IOException {
        // The host is recorded only after the connect returns, so a connect that throws leaves it
        // unset.
        super.connect(host, port);
        metrics.setHost(host);
    }

    @Override
    protected void connect(InetAddress address, int port) throws IOException {
        super.connect(address, port);
        // getHostName may do a reverse lookup when the address was made without a name.
        metrics.setHost(address.getHostName());
    }

    @Override
    protected void connect(SocketAddress address, int timeout) throws IOException {
        super.connect(address, timeout);
        // getHostString does not resolve; any other SocketAddress type leaves the host unset.
        if (address instanceof InetSocketAddress) {
            metrics.setHost(((InetSocketAddress) address).getHostString());
        }
    }

    @Override
    protected synchronized InputStream getInputStream() throws IOException {
        // Wrapped once and cached under the object lock, so repeated calls return the same monitor
        // and counts are not split; the metrics are marked unfinished only on this first wrap.
        if (input == null) {
            metrics.setFinished(false);
            input = new MonitorInputStream(metrics, super.getInputStream());
        }
        return input;
    }

    @Override
    protected synchronized OutputStream getOutputStream() throws IOException {
        if (output == null) {
            output = new MonitorOutputStream(metrics, super.getOutputStream());
        }
        return output;
    }

    @Override
    protected void close() throws IOException {
        // If the real close throws, finished is not set.
        super.close();
        metrics.setFinished(true);
    }
}
