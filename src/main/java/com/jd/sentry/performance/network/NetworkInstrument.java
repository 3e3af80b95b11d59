/*
 * Installs the network hooks the first time install runs and does nothing on later calls. It logs
 * whether each stage took. Sockets come first: the platform hook is installed, and then Socket's
 * static impl factory is replaced by a proxy that wraps the factory already in place. Next come
 * the SSL context services, and last the default SSL socket factory, whose variant depends on the
 * API level.
 */
package com.jd.sentry.performance.network;

import android.os.Build;

import com.jd.sentry.performance.network.hook.reflect.ReflectionHelper;
import com.jd.sentry.performance.network.socket.ProxySocketImplFactory;
import com.jd.sentry.performance.network.socket.SocketHookInstaller;
import com.jd.sentry.performance.network.ssl.SslProviderService;
import com.jd.sentry.performance.network.ssl.conscrypt.ConscryptSocketFactory;
import com.jd.sentry.performance.network.ssl.harmony.HarmonySocketFactory;
import com.jd.sentry.util.Log;

import java.lang.reflect.Field;
import java.net.Socket;
import java.net.SocketImplFactory;

/**
 * Installs the run-time network hooks once per process: sockets get monitored streams, SSL
 * contexts and the default SSL socket factory give sockets with a timed handshake. A hook that the
 * platform refuses is left out. (URL connections and WebViews are instrumented where the app
 * opens them: ShooterUrlConnectionInstrumentation, ShooterWebviewInstrumentation.)
 */
public class NetworkInstrument {
    private static final String TAG = "NetworkInstrument";
    /**
     * Guarded by the class lock through the synchronized install. It is set before any hook runs,
     * so a hook that fails is never retried in this process.
     */
    private static boolean installed;

    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        Log.d(TAG, "sockets hooked: " + installSockets());
        Log.d(TAG, "ssl contexts hooked: " + SslProviderService.registerSslServices());
        try {
            // API 19 (KitKat) and up uses ConscryptSocketFactory, and API 14 to 18 uses
            // HarmonySocketFactory. Older releases get no SSL socket factory hook.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Log.d(TAG, "ssl socket factory hooked: " + ConscryptSocketFactory.install());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Log.d(TAG, "ssl socket factory hooked: " + HarmonySocketFactory.install());
            }
        } catch (LinkageError e) {
            // the platform lacks the SSL socket classes the factory builds on
            Log.e(TAG, "ssl socket factory not hooked", e);
        }
    }

    /**
     * The platform socket factory first, then the proxy that wraps each of its sockets.
     */
    private static boolean installSockets() {
        // If the platform hook fails, the proxy is not layered on top and the method reports
        // false.
        if (!SocketHookInstaller.install()) {
            return false;
        }
        try {
            // The field is found by its type, SocketImplFactory, rather than by name. A null
            // result makes the next line throw, which the catch below turns into false.
            Field factory = ReflectionHelper.findField(Socket.class, SocketImplFactory.class);
            factory.setAccessible(true);
            // The proxy wraps the factory read just before, so the hook chains to what is already
            // installed instead of discarding it.
            factory.set(null, new ProxySocketImplFactory((SocketImplFactory) factory.get(null)));
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "socket proxy not installed", t);
            return false;
        }
    }
}
