// Compile-time stand-in for the platform's com.android.org.conscrypt.SSLParametersImpl (the SSL settings of a socket factory), which the SDK's SSL hooks
// name but which is package-private in the android-all jar of this build. Compiled on its own (pom.xml,
// execution "hidden-platform") and given to javac only; it is not on any run-time class path, so
// the host's own classes are never shadowed. Nothing here runs.
package com.android.org.conscrypt;

/**
 * Empty here and cannot be created, unlike the platform class, which holds the SSL settings.
 */
public final class SSLParametersImpl {
	private SSLParametersImpl() {
	}
}
