/*
 * Holds a platform SocketImpl and passes every SocketImpl operation to it, so subclasses can
 * override single methods and still get real socket behaviour. The protected operations are
 * reached through Method handles looked up once, at class initialization, and made accessible.
 * Each override hands its arguments to call, which invokes the handle on delegate and rethrows the
 * delegate's own exception; getters that may not throw IOException go through get instead. Options
 * and toString are public on SocketImpl and are called directly.
 */
package com.jd.sentry.performance.network.socket;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

/**
 * A socket implementation that forwards every call to one of the platform's own (libcore's
 * PlainSocketImpl on Android, the built-in one on a JDK). SocketImpl's methods are protected, so
 * the calls go through reflection; where the platform does not open java.net to it, making one
 * fails, and the socket hook is not installed.
 */
public class PlainSocketImpl extends SocketImpl {
    /**
     * Looked up when the class is first initialized; if any lookup or setAccessible call throws,
     * class initialization fails and no instance can be made, so every handle is non-null once the
     * class is usable.
     */
    private static final Method CREATE = method("create", boolean.class);
    private static final Method CONNECT_HOST = method("connect", String.class, int.class);
    private static final Method CONNECT_ADDRESS = method("connect", InetAddress.class, int.class);
    private static final Method CONNECT_SOCKET_ADDRESS = method("connect", SocketAddress.class, int.class);
    private static final Method BIND = method("bind", InetAddress.class, int.class);
    private static final Method LISTEN = method("listen", int.class);
    private static final Method ACCEPT = method("accept", SocketImpl.class);
    private static final Method INPUT = method("getInputStream");
    private static final Method OUTPUT = method("getOutputStream");
    private static final Method AVAILABLE = method("available");
    private static final Method CLOSE = method("close");
    private static final Method URGENT = method("sendUrgentData", int.class);
    private static final Method SHUTDOWN_INPUT = method("shutdownInput");
    private static final Method SHUTDOWN_OUTPUT = method("shutdownOutput");
    private static final Method ADDRESS = method("getInetAddress");
    private static final Method PORT = method("getPort");
    private static final Method LOCAL_PORT = method("getLocalPort");
    private static final Method FILE_DESCRIPTOR = method("getFileDescriptor");

    /**
     * The socket that does the real work; the address, port and descriptor getters read its state,
     * not this object's own SocketImpl fields.
     */
    final SocketImpl delegate;

    public PlainSocketImpl() {
        this(platformImpl());
    }

    /**
     * Lets subclasses in this package wrap an implementation they already have, as
     * WrappedSocketImpl does.
     */
    PlainSocketImpl(SocketImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * Looks only at methods declared on SocketImpl itself; invoking such a handle on delegate
     * still runs the delegate's own override by virtual dispatch.
     */
    private static Method method(String name, Class<?>... types) {
        try {
            Method method = SocketImpl.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            // An unchecked exception here aborts class initialization instead of leaving a null
            // handle.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tries the libcore class first and falls back to the JDK factory; only a missing class or
     * constructor moves on to the fallback, while any other failure, such as a throwing
     * constructor, ends with IllegalStateException.
     */
    private static SocketImpl platformImpl() {
        try {
            Constructor<?> constructor = Class.forName("java.net.PlainSocketImpl").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (SocketImpl) constructor.newInstance();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // no libcore PlainSocketImpl: a JDK
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        try {
            // createPlatformSocketImpl is static, so invoke is given a null receiver.
            Method create = SocketImpl.class.getDeclaredMethod("createPlatformSocketImpl", boolean.class);
            create.setAccessible(true);
            return (SocketImpl) create.invoke(null, false);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reflection wraps whatever the target throws in InvocationTargetException; this unwraps it so
     * callers see the delegate's own exception. A refused connect, for example, arrives as the
     * delegate's IOException, and only other checked throwables are wrapped into a new
     * IOException.
     */
    private Object call(Method method, Object... args) throws IOException {
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IOException(cause);
        } catch (IllegalAccessException e) {
            // The handles were made accessible in method, so this is reported as an IOException
            // like any other call failure.
            throw new IOException(e);
        }
    }

    /**
     * For the getters whose SocketImpl signatures declare no IOException: a checked failure is
     * rethrown unchecked as IllegalStateException.
     */
    private Object get(Method method) {
        try {
            return call(method);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void create(boolean stream) throws IOException {
        call(CREATE, stream);
    }

    @Override
    protected void connect(String host, int port) throws IOException {
        call(CONNECT_HOST, host, port);
    }

    @Override
    protected void connect(InetAddress address, int port) throws IOException {
        call(CONNECT_ADDRESS, address, port);
    }

    @Override
    protected void connect(SocketAddress address, int timeout) throws IOException {
        call(CONNECT_SOCKET_ADDRESS, address, timeout);
    }

    @Override
    protected void bind(InetAddress host, int port) throws IOException {
        call(BIND, host, port);
    }

    @Override
    protected void listen(int backlog) throws IOException {
        call(LISTEN, backlog);
    }

    @Override
    protected void accept(SocketImpl s) throws IOException {
        call(ACCEPT, s);
    }

    @Override
    protected InputStream getInputStream() throws IOException {
        return (InputStream) call(INPUT);
    }

    @Override
    protected OutputStream getOutputStream() throws IOException {
        return (OutputStream) call(OUTPUT);
    }

    @Override
    protected int available() throws IOException {
        // The reflective result is a boxed Integer, unboxed by the cast; getPort and getLocalPort
        // work the same way.
        return (Integer) call(AVAILABLE);
    }

    @Override
    protected void close() throws IOException {
        call(CLOSE);
    }

    @Override
    protected void sendUrgentData(int data) throws IOException {
        call(URGENT, data);
    }

    @Override
    protected void shutdownInput() throws IOException {
        call(SHUTDOWN_INPUT);
    }

    @Override
    protected void shutdownOutput() throws IOException {
        call(SHUTDOWN_OUTPUT);
    }

    @Override
    protected InetAddress getInetAddress() {
        return (InetAddress) get(ADDRESS);
    }

    @Override
    protected int getPort() {
        return (Integer) get(PORT);
    }

    @Override
    protected int getLocalPort() {
        return (Integer) get(LOCAL_PORT);
    }

    @Override
    protected FileDescriptor getFileDescriptor() {
        return (FileDescriptor) get(FILE_DESCRIPTOR);
    }

    @Override
    public void setOption(int optID, Object value) throws SocketException {
        // setOption and getOption are public on SocketImpl, so they are called directly without
        // reflection.
        delegate.setOption(optID, value);
    }

    @Override
    public Object getOption(int optID) throws SocketException {
        return delegate.getOption(optID);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
