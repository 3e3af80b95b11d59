/*
 * Replaces the process-wide default SSL socket factory of HttpsURLConnection with one that builds
 * Conscrypt sockets, each given its own copy of the SSL parameters read from the previous default
 * factory. install reads the current default, wraps it, and checks that both a plain and a layered
 * socket can be built; only then does it swap the factory in and mark itself installed. Every
 * createSocket overload clones the stored parameters. Layering over an existing socket yields a
 * ConscryptTimedSocket, which times handshakes. Cipher suite queries go straight to the wrapped
 * factory.
 */
package com.jd.sentry.performance.network.ssl.conscrypt;

import android.annotation.TargetApi;
import android.os.Build;

import com.android.org.conscrypt.SSLParametersImpl;
import com.jd.sentry.performance.network.hook.reflect.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ConscryptSocketFactory extends SSLSocketFactory {
	/**
	 * Holds the parameters from the most recent extraction by any constructor; cloneParameters
	 * returns these when cloning fails.
	 */
	private static SSLParametersImpl defaultParams = null;
	private static boolean initialized = false;

	private static SSLSocketFactory defaultFactory = null;

	/**
	 * Finds the SSLParametersImpl-typed field of the given factory through ReflectionHelper. Any
	 * failure leaves params null and falls back to the platform default, which may itself be null.
	 * Either way the result also overwrites the shared defaultParams.
	 */
	private static SSLParametersImpl extractParameters(SSLSocketFactory sslSocketFactory) {
		SSLParametersImpl params = null;
		try {
			Class clazz = sslSocketFactory.getClass();
			Field sslParametersField = ReflectionHelper.findField(clazz, SSLParametersImpl.class, false);
			params = (SSLParametersImpl) ReflectionHelper.getFieldValue(sslParametersField, sslSocketFactory);
		} catch (Throwable ignored) {
		}

		if(null == params) {
			params = getDefaultParameters();
		}

		defaultParams = params;
		return params;
	}

	@TargetApi (Build.VERSION_CODES.GINGERBREAD)
	private static SSLParametersImpl getDefaultParameters() {
		try {
			// Invokes the static getDefault reflectively; on any failure the stack trace is
			// printed and null is returned.
			Method method = SSLParametersImpl.class.getDeclaredMethod("getDefault");
			method.setAccessible(true);
			return (SSLParametersImpl) method.invoke(null);
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
		return null;
	}
	private static SSLParametersImpl cloneParameters(SSLParametersImpl params) {
		try {
			Method method = SSLParametersImpl.class.getDeclaredMethod("clone");
			method.setAccessible(true);
			return (SSLParametersImpl) method.invoke(params);
		} catch (Throwable ignored) {
			// ignored
		}
		// Used when clone cannot be invoked, so the socket gets the last extracted parameters
		// rather than its own copy.
		return defaultParams;
	}

	private SSLParametersImpl params;

	private SSLSocketFactory delegate;

	public ConscryptSocketFactory(SSLSocketFactory sslSocketFactory) {
		this.delegate = sslSocketFactory;
		this.params = extractParameters(sslSocketFactory);
	}

	public static boolean install() {
		if (initialized) {
			// Once an install has succeeded, later calls return true without touching the default
			// factory again.
			return initialized;
		}
		SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		try {
			SSLSocketFactory newFactory = new ConscryptSocketFactory(defaultFactory);
			// Builds one unconnected socket and then one layered over it, so a failure in either
			// constructor path shows up before the factory becomes the default. A SocketException
			// from the layered call is tolerated; any other Throwable reaches the outer catch and
			// makes install return false.
			Socket plain = newFactory.createSocket();
			try {
				newFactory.createSocket(plain, "localhost", 6895, true).close();
			} catch (SocketException ignored) {
			} finally {
				plain.close();
			}
			// Runs only after both test sockets were built; the earlier default is then kept in
			// the static field.
			HttpsURLConnection.setDefaultSSLSocketFactory(newFactory);
			ConscryptSocketFactory.defaultFactory = defaultFactory;
			ConscryptSocketFactory.initialized = true;
			return true;
		} catch (ThreadDeath td) {
			throw td;
		} catch (Throwable ex) {
			ex.printStackTrace();
			return false;
		}
	}

	@Override
	public final Socket createSocket() {
		return new ConscryptSocket(cloneParameters(params));
	}

	@Override
	public Socket createSocket(String host, int port) {
		return new ConscryptSocket(host, port, cloneParameters(params));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) {
		return new ConscryptSocket(host, port, localHost, localPort, cloneParameters(params));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) {
		return new ConscryptSocket(host, port, cloneParameters(params));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
		return new ConscryptSocket(address, port, localAddress, localPort, cloneParameters(params));
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Only this layered overload returns a timed socket; the other overloads return plain
		// ConscryptSocket instances.
		return new ConscryptTimedSocket(s, host, port, autoClose, cloneParameters(params));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}
}
