/*
 * Extends the older Harmony SSL socket so that its handshakes are timed and its streams feed one
 * SocketMetrics. The host comes from the constructor's host or address, or, for the
 * parameters-only constructor, from the connected address at the first handshake. After each
 * successful handshake the running total time is reported with the host and the host is stored in
 * the metrics.
 */
package com.jd.sentry.performance.network.ssl.harmony;

import org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImpl;
import org.apache.harmony.xnet.provider.jsse.SSLParametersImpl;
import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.performance.network.monitor.PerformanceReporter;
import com.jd.sentry.performance.network.stream.MonitorInputStream;
import com.jd.sentry.performance.network.stream.MonitorOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

/**
 * An SSL socket that connects by itself (Harmony, API 14 to 18), reports its handshake time and gives
 * monitored streams, like HarmonyTimedSocket does for layered sockets.
 */
public class HarmonySocket extends OpenSSLSocketImpl {
	private String host;
	private int handshakeTime = 0;
	private SocketMetrics metrics = new SocketMetrics();

	protected HarmonySocket(SSLParametersImpl sslParameters) {
		super(sslParameters);
	}

	protected HarmonySocket(String host, int port, SSLParametersImpl sslParameters) {
		super(host, port, sslParameters);
		this.host = host;
	}

	protected HarmonySocket(InetAddress address, int port, SSLParametersImpl sslParameters) {
		super(address, port, sslParameters);
		this.host = address.getHostName();
	}

	protected HarmonySocket(String host, int port, InetAddress localAddress, int localPort, SSLParametersImpl sslParameters) {
		super(host, port, localAddress, localPort, sslParameters);
		this.host = host;
	}

	protected HarmonySocket(InetAddress address, int port, InetAddress localAddress, int localPort, SSLParametersImpl sslParameters) {
		super(address, port, localAddress, localPort, sslParameters);
		this.host = address.getHostName();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		InputStream ins = super.getInputStream();
		// A parent stream that is already a monitor stream is returned as is; otherwise every call
		// makes a new wrapper over the shared metrics, and input wraps mark it unfinished.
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
		// A running total in milliseconds: handshakes of 80 ms and then 40 ms report 80 and then
		// 120. A handshake that throws adds nothing and reports nothing.
		handshakeTime = handshakeTime + (int) (System.currentTimeMillis() - start);
		// Without a host from the constructor or an address, null is reported and stored.
		if (host == null && getInetAddress() != null) {
			host = getInetAddress().getHostName();
		}
		PerformanceReporter.reportHandshakeTime(host, handshakeTime);
		metrics.setHost(host);
	}
}
