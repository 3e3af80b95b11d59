// Compile-time stand-in for the platform's com.android.org.conscrypt.OpenSSLSocketImplWrapper (an SSL socket layered over a plain one), which the SDK's SSL hooks
// name but which is absent in the android-all jar of this build. Compiled on its own (pom.xml,
// execution "hidden-platform") and given to javac only; it is not on any run-time class path, so
// the host's own classes are never shadowed. Nothing here runs.
package com.android.org.conscrypt;

import java.io.IOException;
import java.net.Socket;

public class OpenSSLSocketImplWrapper extends OpenSSLSocketImpl {
	/**
	 * Ignores socket, host, port and autoClose, unlike the platform wrapper, which runs SSL over
	 * the given socket.
	 */
	protected OpenSSLSocketImplWrapper(Socket socket, String host, int port, boolean autoClose, SSLParametersImpl sslParameters) throws IOException {
		super(sslParameters);
	}
}
