/*
 * Extends the platform's Conscrypt SSL socket to time its own handshakes and route reads and
 * writes into one SocketMetrics. Constructors given a host or address remember the host; the
 * parameters-only constructor leaves it null until the first handshake, which then takes it from
 * the connected address. Each successful handshake adds its duration to a running total, reports
 * that total with the host, then stores the host in the metrics.
 */
package com.jd.sentry.performance.network.ssl.conscrypt;

import com.android.org.conscrypt.OpenSSLSocketImpl;
import com.android.org.conscrypt.SSLParametersImpl;
import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.performance.network.monitor.PerformanceReporter;
import com.jd.sentry.performance.network.stream.MonitorInputStream;
import com.jd.sentry.performance.network.stream.MonitorOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

/**
 * An SSL socket that connects by itself (Conscrypt, API 19 and above), reports its handshake time and gives
 * monitored streams, like ConscryptTimedSocket does for layered sockets.
 */
public class ConscryptSocket extends OpenSSLSocketImpl {
	private String host;
	private int handshakeTime = 0;
	private SocketMetrics metrics = new SocketMetrics();

	protected ConscryptSocket(SSLParametersImpl sslParameters) {
		super(sslParameters);
	}

	protected ConscryptSocket(String host, int port, SSLParametersImpl sslParameters) {
		super(host, port, sslParameters);
		this.host = host;
	}

	protected ConscryptSocket(InetAddress address, int port, SSLParametersImpl sslParameters) {
		super(address, port, sslParameters);
		this.host = address.getHostName();
	}

	protected ConscryptSocket(String host, int port, InetAddress localAddress, int localPort, SSLParametersImpl sslParameters) {
		super(host, port, localAddress, localPort, sslParameters);
		this.host = host;
	}

	protected ConscryptSocket(InetAddress address, int port, InetAddress localAddress, int localPort, SSLParametersImpl sslParameters) {
		super(address, port, localAddress, localPort, sslParameters);
		this.host = address.getHostName();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		InputStream ins = super.getInputStream();
		// Each call wraps again unless the parent already returns a monitor stream; all wrappers
		// share the one metrics, and each input wrap marks it unfinished.
		if (ins == null || ins instanceof MonitorInputStream) {
			return ins;
		}
		metrics.setFinished(false);
		return new MonitorInputStream(metrics, ins);
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		OutputStream outs = super.getOutputStream();
		if (outs == null || outs instanceof MonitorOutputStream) {
			return outs;
		}
		return new MonitorOutputStream(metrics, outs);
	}

	@Override
	public void startHandshake() throws IOException {
		long start = System.currentTimeMillis();
		super.startHandshake();
		// The time accumulates in milliseconds over handshakes: a 120 ms handshake and then a 30
		// ms one reports 150 the second time. If the parent handshake throws, nothing is added or
		// reported.
		handshakeTime = handshakeTime + (int) (System.currentTimeMillis() - start);
		// The host can still be null here when the socket has no address, and is then reported as
		// null.
		if (host == null && getInetAddress() != null) {
			host = getInetAddress().getHostName();
		}
		PerformanceReporter.reportHandshakeTime(host, handshakeTime);
		metrics.setHost(host);
	}
}
