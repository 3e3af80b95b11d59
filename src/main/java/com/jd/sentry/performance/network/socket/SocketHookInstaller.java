/*
 * Installs, once per process, a Socket factory that returns PlainSocketImpl instances.
 */
package com.jd.sentry.performance.network.socket;

import java.net.Socket;
import java.net.SocketImpl;
import java.net.SocketImplFactory;

public class SocketHookInstaller implements SocketImplFactory {

    private static boolean installed = false;

    /**
     * Install the socket hook.
     */
    public static boolean install() {
        if (installed)
            return installed;
        final SocketImplFactory factory = new SocketHookInstaller();
        try {
            // A trial impl is created first. A failure there, or in setSocketImplFactory (which
            // throws if a factory is already set), leaves installed false and returns false.
            factory.createSocketImpl();
            Socket.setSocketImplFactory(factory);
            installed = true;
            return true;
        } catch (Throwable t) {
            return installed;
        }
    }


    @Override
    public final SocketImpl createSocketImpl() {
        return new PlainSocketImpl();
    }
}
