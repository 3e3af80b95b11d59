/*
 * Wraps an SSLContextSpi and forwards every engine call to it through reflection, because Java
 * lets a subclass call protected methods only on its own type. The seven target methods are looked
 * up once in the static block, and its success sets the available flag that wrap and isAvailable
 * report. A socket factory returned by the delegate is further wrapped in an SSL socket factory
 * chosen by API level, while other results pass through unchanged.
 */
package com.jd.sentry.performance.network.ssl;

import android.os.Build;

import com.jd.sentry.performance.network.ssl.conscrypt.ConscryptSocketFactory;
import com.jd.sentry.performance.network.ssl.harmony.HarmonySocketFactory;

import java.lang.reflect.Method;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SslContextProxy extends SSLContextSpi {

    private static boolean available;

    /**
     * Indexed by the int passed to invokeDelegate: 0 and 1 create an engine (no arguments, then
     * host and port), 2 and 3 fetch the client and server session contexts, 4 and 5 the server and
     * client socket factories, and 6 is engineInit. The lookup order below must keep this
     * numbering.
     */
    private static Method[] methods = new Method[7];

    static {
        try {
            int i = 0;
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineCreateSSLEngine");
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineCreateSSLEngine", String.class, int.class);
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineGetClientSessionContext");
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineGetServerSessionContext");
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineGetServerSocketFactory");
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineGetSocketFactory");
            methods[i++] = SSLContextSpi.class.getDeclaredMethod("engineInit", KeyManager[].class, TrustManager[].class, SecureRandom.class);
            for (Method method : methods) {
                if (method != null)
                    method.setAccessible(true);
            }
            // test to see that all available methods actually exist
            SslContextProxy context = new SslContextProxy();
            context.engineCreateSSLEngine();
            context.engineCreateSSLEngine(null, 0);
            context.engineGetClientSessionContext();
            context.engineGetServerSessionContext();
            context.engineGetServerSocketFactory();
            context.engineGetSocketFactory();
            context.engineInit(null, null, null);
            available = true;
        } catch (Throwable t) {
            available = false;
        }
    }

    private SSLContextSpi delegate;

    private SslContextProxy() {
    }

    private SslContextProxy(SSLContextSpi delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns null when the reflective setup failed, and SslProviderService then hands out the
     * unwrapped SPI.
     */
    public static SslContextProxy wrap(SSLContextSpi context) {
        if (!available)
            return null;
        return new SslContextProxy(context);
    }

    /**
     * Any failure, including an InvocationTargetException that carries the delegate's own
     * exception, is rethrown as an unchecked RuntimeException. With no delegate the call is
     * skipped and null comes back.
     */
    private Object invokeDelegate(int chosenMethod, Object... args) {
        if (delegate == null)
            return null;
        try {
            return methods[chosenMethod].invoke(delegate, args);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * RuntimeException is rethrown, so engineInit failures reach the caller, as engine creation
     * failures do. The getters instead log the failure and return null.
     */
    private Object initDelegate(Object... args) {
        try {
            return invokeDelegate(6, args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineCreateSSLEngine()
     */
    @Override
    protected final SSLEngine engineCreateSSLEngine() {
        // Logs and rethrows, so a failed engine creation still reaches the caller as the
        // RuntimeException from invokeDelegate.
        try {
            return (SSLEngine) invokeDelegate(0);
        } catch (Throwable t) {
            t.printStackTrace();
            throw t;
        }
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineCreateSSLEngine(java.lang.String, int)
     */
    @Override
    protected final SSLEngine engineCreateSSLEngine(String host, int port) {
        try {
            return (SSLEngine) invokeDelegate(1, host, port);
        } catch (Throwable t) {
            t.printStackTrace();
            throw t;
        }
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineGetClientSessionContext()
     */
    @Override
    protected final SSLSessionContext engineGetClientSessionContext() {
        try {
            return (SSLSessionContext) invokeDelegate(2);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineGetServerSessionContext()
     */
    @Override
    protected final SSLSessionContext engineGetServerSessionContext() {
        try {
            return (SSLSessionContext) invokeDelegate(3);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineGetServerSocketFactory()
     */
    @Override
    protected final SSLServerSocketFactory engineGetServerSocketFactory() {
        try {
            return (SSLServerSocketFactory) invokeDelegate(4);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineGetSocketFactory()
     */
    @Override
    protected final SSLSocketFactory engineGetSocketFactory() {
        // Returns null when the delegate gives null or the reflective call fails, since that
        // RuntimeException is caught here. A non-null factory is wrapped by API level: for
        // example, SDK_INT 16 is below KITKAT (19) but at least ICE_CREAM_SANDWICH (14), so it
        // gets a HarmonySocketFactory, and below 14 the factory is returned as is.
        SSLSocketFactory factory = null;
        try {
            factory = (SSLSocketFactory) invokeDelegate(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (factory == null)
            return factory;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return new ConscryptSocketFactory(factory);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return new HarmonySocketFactory(factory);
            }
        } catch (ThreadDeath td) {
            throw td;
        } catch (Throwable e) {
            // fall back to the unwrapped factory
        }
        return factory;
    }

    /**
     * @see javax.net.ssl.SSLContextSpi#engineInit(javax.net.ssl.KeyManager[], javax.net.ssl.TrustManager[], java.security.SecureRandom)
     */
    @Override
    protected final void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) {
        initDelegate(km, tm, random);
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(Object o) {
        // Equality, hash and text all come from the wrapped SPI, so the proxy must hold a
        // delegate, as instances built by wrap with a non-null context do.
        return delegate.equals(o);
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        return delegate.toString();
    }

    public static boolean isAvailable() {
        return available;
    }

}
