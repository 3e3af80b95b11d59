// Compile-time stand-in for the platform's org.apache.harmony.security.fortress.Services (the security provider registry, whose lock the SSL hook takes on API 23 and below), which the SDK's SSL hooks
// name but which is absent in the android-all jar of this build. Compiled on its own (pom.xml,
// execution "hidden-platform") and given to javac only; it is not on any run-time class path, so
// the host's own classes are never shadowed. Nothing here runs.
package org.apache.harmony.security.fortress;

/**
 * Has no members here, unlike the platform provider registry.
 */
public final class Services {
	private Services() {
	}
}
