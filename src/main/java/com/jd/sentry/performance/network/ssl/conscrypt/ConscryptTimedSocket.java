/*
 * Conscrypt SSL socket layered over an existing socket that times each startHandshake call and
 * reports the running total for its host. It wraps its input and output streams in monitoring
 * streams that share one SocketMetrics object. A successful handshake writes the host into that
 * metrics object, so later stream readings can be tied to it.
 */
package com.jd.sentry.performance.network.ssl.conscrypt;

import com.android.org.conscrypt.OpenSSLSocketImplWrapper;
import com.android.org.conscrypt.SSLParametersImpl;
import com.jd.sentry.performance.network.monitor.PerformanceReporter;
import com.jd.sentry.performance.network.hook.SocketMetrics;
import com.jd.sentry.performance.network.stream.MonitorInputStream;
import com.jd.sentry.performance.network.stream.MonitorOutputStream;
import com.jd.sentry.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Subclass of OpenSSLSocketImplWrapper that times its handshake and wraps its
 * streams so that socket performance can be reported.
 */
public class ConscryptTimedSocket extends OpenSSLSocketImplWrapper {
	private String host;

	/**
	 * Running sum in milliseconds over all handshakes on this socket, so the reported value is
	 * cumulative: handshakes of 120 ms and then 80 ms report 120 and then 200.
	 */
	private int handshakeTime = 0;

	/**
	 * Shared by the input and output wrappers, so both streams record into the same metrics.
	 */
	private SocketMetrics metrics = new SocketMetrics();

	protected ConscryptTimedSocket(Socket socket, String host, int port,
								   boolean autoClose, SSLParametersImpl sslParameters) throws IOException {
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
			if(ins instanceof MonitorInputStream) {
				return ins;
			} else {
				// Marks the shared metrics unfinished each time a fresh input wrapper is created
				// over the raw stream.
				metrics.setFinished(false);
				ins = new MonitorInputStream(metrics, ins);
			}
			return ins;
		} catch(Exception e) {
			Log.e("error:" + e.getMessage());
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
			if(outs instanceof MonitorOutputStream) {
				return outs;
			} else {
				outs = new MonitorOutputStream(metrics, outs);
			}
			return outs;
		} catch(IOException e) {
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
			// Elapsed wall-clock milliseconds, narrowed from long to int. If super.startHandshake
			// throws, nothing is added, reported or recorded.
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
