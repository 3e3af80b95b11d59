// Compile-time stand-in for the platform's com.android.org.conscrypt.OpenSSLSocketImpl (the platform SSL socket), which the SDK's SSL hooks
// name but which is there with package-private constructors in the android-all jar of this build. Compiled on its own (pom.xml,
// execution "hidden-platform") and given to javac only; it is not on any run-time class path, so
// the host's own classes are never shadowed. Nothing here runs.
package com.android.org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

/**
 * Every constructor and method here throws UnsupportedOperationException, unlike the platform
 * socket, which is built by these constructors and answers calls for its cipher suites, protocols,
 * session, handshake and client-auth settings.
 */
public class OpenSSLSocketImpl extends SSLSocket {
	protected OpenSSLSocketImpl(SSLParametersImpl sslParameters) {
		throw new UnsupportedOperationException();
	}

	protected OpenSSLSocketImpl(String host, int port, SSLParametersImpl sslParameters) {
		throw new UnsupportedOperationException();
	}

	protected OpenSSLSocketImpl(InetAddress address, int port, SSLParametersImpl sslParameters) {
		throw new UnsupportedOperationException();
	}

	protected OpenSSLSocketImpl(String host, int port, InetAddress localAddress, int localPort, SSLParametersImpl sslParameters) {
		throw new UnsupportedOperationException();
	}

	protected OpenSSLSocketImpl(InetAddress address, int port, InetAddress localAddress, int localPort, SSLParametersImpl sslParameters) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] getEnabledCipherSuites() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setEnabledCipherSuites(String[] suites) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] getSupportedProtocols() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String[] getEnabledProtocols() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setEnabledProtocols(String[] protocols) {
		throw new UnsupportedOperationException();
	}

	@Override
	public SSLSession getSession() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void startHandshake() throws IOException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setUseClientMode(boolean mode) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getUseClientMode() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setNeedClientAuth(boolean need) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getNeedClientAuth() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setWantClientAuth(boolean want) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getWantClientAuth() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setEnableSessionCreation(boolean flag) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getEnableSessionCreation() {
		throw new UnsupportedOperationException();
	}
}
