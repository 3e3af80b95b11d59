/*
 * Supplies SocketImpl objects for java.net.Socket, taking them from a given factory or else from
 * the platform default, and wraps each in WrappedSocketImpl unless a ServerSocket frame is on the
 * current stack. The default impl comes from clearing Socket's static factory field by reflection,
 * building a plain Socket, reading its impl field and then reinstalling the saved factory.
 */
package com.jd.sentry.performance.network.socket;

import com.jd.sentry.performance.network.hook.reflect.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.SocketImpl;
import java.net.SocketImplFactory;

public class ProxySocketImplFactory implements SocketImplFactory {

	private SocketImplFactory factory;
	private Class<? extends SocketImpl> implClass;

	public ProxySocketImplFactory(Class<? extends SocketImpl> cls) {
		this.implClass = cls;
	}

	public ProxySocketImplFactory(SocketImplFactory factory) {
		this.factory = factory;
	}

	/**
	 * Scans the calling thread's stack for any frame whose text contains java.net.ServerSocket. An
	 * empty trace or any exception gives false, so the impl is then wrapped.
	 */
	private static boolean isServerSocketCall() {
		try {
			StackTraceElement[] traceElements = Thread.currentThread()
					.getStackTrace();
			if ((traceElements == null) || (traceElements.length <= 0))
				return false;
			for (int i = 0; i < traceElements.length; ++i) {
				if ((traceElements[i] != null)
						&& traceElements[i].toString().contains(
								"java.net.ServerSocket"))
					return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	// One thread at a time, so none reads the static factory field while another has it cleared
	@Override
	public synchronized SocketImpl createSocketImpl() {
		SocketImpl impl = null;
		if (factory != null) {
			impl = factory.createSocketImpl();
		}

		if (impl == null) {
			try {
				// Clear the installed factory so that a plain Socket gets the default impl
				Field factoryField = ReflectionHelper.findField(
						Socket.class, SocketImplFactory.class);
				factoryField.setAccessible(true);
				final SocketImplFactory oldFactory = (SocketImplFactory) factoryField
						.get(null);
				// Socket.setSocketImplFactory refuses to replace a factory that is already
				// installed. The field must therefore be null both for new Socket() to take the
				// default impl and for the restore below to succeed.
				factoryField.set(null, null);

				final Field implField = ReflectionHelper.findField(
						Socket.class, SocketImpl.class);
				final Socket socket = new Socket();
				impl = (SocketImpl) ReflectionHelper.getFieldValue(implField, socket);
				Socket.setSocketImplFactory(oldFactory);
			} catch (IllegalAccessException e) {
			} catch (IOException e) {
			}
		}

		// Sockets created on behalf of a ServerSocket are returned unwrapped
		if (impl == null) {
			return impl;
		}
		if (isServerSocketCall())
			return impl;
		return new WrappedSocketImpl(impl);
	}
}
