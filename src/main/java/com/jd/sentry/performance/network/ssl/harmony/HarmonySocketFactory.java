/*
 * Installs a Harmony-based SSL socket factory as the default for HttpsURLConnection, after first
 * checking that it can build sockets. The parameters are read reflectively from the previous
 * default factory, or from the platform default when that fails. Each created socket gets a clone
 * of them, or the shared last-extracted parameters if cloning fails. Sockets layered over an
 * existing socket come back as HarmonyTimedSocket so their handshakes are timed, and cipher suite
 * queries are answered by the wrapped factory.
 */
package com.jd.sentry.performance.network.ssl.harmony;

import android.annotation.TargetApi;
import android.os.Build;

import com.jd.sentry.performance.network.hook.reflect.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.apache.harmony.xnet.provider.jsse.SSLParametersImpl;

public class HarmonySocketFactory extends SSLSocketFactory {

	/**
	 * Overwritten by each constructor call; serves as the fallback whenever cloning the
	 * per-factory parameters fails.
	 */
	private static SSLParametersImpl defaultParams = null;

	private static boolean initialized = false;

	private static SSLSocketFactory defaultFactory = null;

	/**
	 * Failures in the reflective field lookup are swallowed; a null result triggers
	 * getDefaultParameters. The value chosen, possibly null, also replaces the static
	 * defaultParams.
	 */
	private static SSLParametersImpl extractParameters(SSLSocketFactory sslSocketFactory) {
		SSLParametersImpl params = null;
		try {
			Class clazz = sslSocketFactory.getClass();
			Field sslParametersField = ReflectionHelper.findField(clazz, SSLParametersImpl.class, false);
			params = (SSLParametersImpl) ReflectionHelper.getFieldValue(sslParametersField, sslSocketFactory);
		} catch (Throwable ignored) {
		}

		if (null == params) {
			params = getDefaultParameters();
		}

		defaultParams = params;
		return params;
	}
	
	private static SSLParametersImpl cloneParameters(SSLParametersImpl params) {
		try {
			Method method = SSLParametersImpl.class.getDeclaredMethod("clone");
			method.setAccessible(true);
			return (SSLParametersImpl) method.invoke(params);
		} catch (Throwable ignored) {
			// ignored
		}
		// If clone cannot be invoked, sockets share the last extracted parameters instead of
		// receiving a copy.
		return defaultParams;
	}

	private SSLParametersImpl params;

	private SSLSocketFactory delegate;

	public HarmonySocketFactory(SSLSocketFactory sslSocketFactory) {
		this.delegate = sslSocketFactory;
		this.params = extractParameters(sslSocketFactory);
	}

	public static boolean install() {
		if (initialized) {
			// Repeated calls after a successful install return true immediately, leaving the
			// current default untouched.
			return initialized;
		}

        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        try {
            SSLSocketFactory newFactory = new HarmonySocketFactory(defaultFactory);
			// Test sockets: a plain one and one layered on top of it. A SocketException from the
			// layered call is ignored, but any other failure aborts the install before the default
			// is replaced, and the plain socket is closed in every case.
			Socket plain = newFactory.createSocket();
			try {
				newFactory.createSocket(plain, "localhost", 6895, true).close();
			} catch (SocketException ignored) {
			} finally {
				plain.close();
			}
            // The new factory becomes the default only after the test sockets were built; the old
            // default is then stored in the static field.
            HttpsURLConnection.setDefaultSSLSocketFactory(newFactory);
            HarmonySocketFactory.defaultFactory = defaultFactory;
            HarmonySocketFactory.initialized = true;
			return true;
        } catch (ThreadDeath td) {
            throw td;
        } catch (Throwable ex) {
            return false;
        }
	}

	@TargetApi (Build.VERSION_CODES.GINGERBREAD)
	private static SSLParametersImpl getDefaultParameters() {
		try {
			Method method = SSLParametersImpl.class.getDeclaredMethod("getDefault");
			method.setAccessible(true);
			return (SSLParametersImpl) method.invoke(null);
		} catch (Throwable ignored) { }
		return null;
	}

	@Override
	public final Socket createSocket() {
		return new HarmonySocket(cloneParameters(params));
	}

	@Override
	public final Socket createSocket(String host, int port) {
		return new HarmonySocket(host, port, cloneParameters(params));
	}

	@Override
	public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
		return new HarmonySocket(host, port, localHost, localPort, cloneParameters(params));
	}

	@Override
	public final Socket createSocket(InetAddress host, int port) {
		return new HarmonySocket(host, port, cloneParameters(params));
	}

	@Override
	public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
		return new HarmonySocket(address, port, localAddress, localPort, cloneParameters(params));
	}

	@Override
	public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// The layered overload is the only one that yields a timed socket.
		return new HarmonyTimedSocket(s, host, port, autoClose, cloneParameters(params));
	}

	@Override
	public final String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public final String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}
}
