/*
 * Harmony OpenSSL socket, layered over an existing socket, that measures each startHandshake call.
 * It reports the accumulated handshake time for its host and records that host in a SocketMetrics
 * object. The same metrics object is handed to the monitoring wrappers put around its input and
 * output streams, so reads and writes on this socket feed one set of measurements.
 */
package com.jd.sentry.performance.network.ssl.harmony;

import com.jd.sentry.performance.network.monitor.PerformanceReporter;
import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.performance.network.stream.MonitorInputStream;
import com.jd.sentry.performance.network.stream.MonitorOutputStream;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImplWrapper;
import org.apache.harmony.xnet.provider.jsse.SSLParametersImpl;

/**
 * Subclass of OpenSSLSocketImplWrapper that times its handshake and wraps its
 * streams so that socket performance can be reported.
 */
public class HarmonyTimedSocket extends OpenSSLSocketImplWrapper {
	private String host;

	/**
	 * Accumulates across every handshake on this socket in milliseconds: handshakes taking 50 ms
	 * and 30 ms report 50 and then 80.
	 */
	private int handshakeTime = 0;

	private SocketMetrics metrics = new SocketMetrics();

	protected HarmonyTimedSocket(Socket socket, String host, int port, boolean autoClose, SSLParametersImpl sslParameters) throws IOException {
		super(socket, host, port, autoClose, sslParameters);
		this.host = host;
	}

	@Override
	public final void close() throws IOException {
		super.close();
	}

	@Override
	public final InputStream getInputStream() throws IOException {
		try {
			InputStream ins = super.getInputStream();
			if(null == ins) {
				return null;
			}
			Log.d("getInputStream time:" + System.currentTimeMillis());

			//已经包裹过的流直接返回，避免多次嵌套包裹
			if(ins instanceof MonitorInputStream) {
				return ins;
			} else {
				// Clears the finished flag on the shared metrics before each new input wrapper
				// starts recording.
				metrics.setFinished(false);
				ins = new MonitorInputStream(metrics, ins);
			}
			return ins;
		} catch(Exception e) {
			// Any Exception during wrapping falls back to the raw superclass stream, which then
			// carries no monitoring.
			Log.e("getInputStream error:" + e.getMessage());
			return super.getInputStream();
		}
	}

	@Override
	public final OutputStream getOutputStream() throws IOException {
		try {
			OutputStream outs = super.getOutputStream();
			if(null == outs) {
				return null;
			}
			Log.d(TAG, " getOutputStream time:" + System.currentTimeMillis());

			//已经包裹过的流直接返回，避免多次嵌套包裹
			if(outs instanceof MonitorOutputStream) {
				return outs;
			} else {
				outs = new MonitorOutputStream(metrics, outs);
			}
			return outs;
		} catch(IOException e) {
			// Only IOException is caught, so other exceptions from creating the output wrapper
			// reach the caller.
			Log.e(TAG, "getOutputStream error:" + e.getMessage());
			return super.getOutputStream();
		}
	}
	public static final String TAG = "b";
	@Override
	public final void startHandshake() throws IOException {
		try {
			long startHandshake = System.currentTimeMillis();
			super.startHandshake();
			// Wall-clock difference cast from long to int. It is computed only when
			// super.startHandshake returns normally, so a failed handshake adds nothing and
			// reports nothing.
			int handshake = (int) (System.currentTimeMillis() - startHandshake);
			handshakeTime = handshakeTime + handshake;
			Log.d("===> handshake time : " + handshakeTime);
			PerformanceReporter.reportHandshakeTime(this.host, handshakeTime);
			metrics.setHost(host);
		} catch(IOException e) {
			throw e;
		}
	}
}
