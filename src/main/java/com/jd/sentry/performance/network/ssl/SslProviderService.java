/*
 * Replaces the SSLContext services of the default TLS provider with copies whose newInstance
 * returns SSLContextSpi objects wrapped in SslContextProxy. registerSslServices looks up each
 * listed protocol on the provider behind SSLContext TLS and wraps the service. It then puts the
 * wrapper back into that provider through its non-public putService method, which replaces the
 * entry with the same type and algorithm.
 */
package com.jd.sentry.performance.network.ssl;

import android.os.Build;

import com.jd.sentry.performance.network.hook.reflect.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;

import org.apache.harmony.security.fortress.Services;

public class SslProviderService extends Provider.Service {

	public final static String[] protocols = new String[] { "Default", "SSL", "TLSv1.1", "TLSv1.2", "SSLv3", "TLSv1", "TLS" };

	private Provider.Service original;

	private SslProviderService(Provider.Service delegate) {
		super(delegate.getProvider(), delegate.getType(), delegate.getAlgorithm(), delegate.getClassName(), null, null);
		this.original = delegate;
	}

	public static SslProviderService wrap(Provider.Service delegate) {
		SslProviderService proxy = new SslProviderService(delegate);
		try {
			// If ReflectionHelper.copyFields throws while applied from the delegate to the proxy,
			// null is returned and the caller skips this protocol.
			ReflectionHelper.copyFields(Provider.Service.class, delegate, proxy);
			return proxy;
		} catch (Exception e) {
			// ignore
		}
		return null;
	}

	private Object wrapInstance(Object instance) {
		if (!(instance instanceof SSLContextSpi))
			return instance;
		SslContextProxy contextProxy = SslContextProxy.wrap((SSLContextSpi) instance);
		if (contextProxy == null)
			return instance;
		return contextProxy;
	}
	private void registerService(Provider provider) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// putService is not public in Provider, so it is reached by reflection and given this
		// wrapper as the service.
		Method putService = Provider.class.getDeclaredMethod("putService", Provider.Service.class);
		putService.setAccessible(true);
		putService.invoke(provider, SslProviderService.this);
	}

	public static boolean registerSslServices() {
		if (!SslContextProxy.isAvailable())
			return false;

		Provider defaultProvider = defaultProvider();
		if (defaultProvider == null)
			return false;

		boolean registered = false;
		for (int i = 0; i < protocols.length; ++i) {
			Provider.Service service = defaultProvider.getService("SSLContext", protocols[i]);
			if (service == null)
				continue;
			// Services wrapped by an earlier call are skipped, so calling this twice does not wrap
			// a wrapper.
			if (service instanceof SslProviderService)
				continue;
			SslProviderService wrapped = wrap(service);
			if (wrapped != null)
				registered |= wrapped.register();
		}

		// True when at least one protocol was registered. Protocols the provider lacks are
		// skipped, and false also comes back when the proxy setup failed or no TLS provider
		// exists.
		return registered;
	}

	private static Provider defaultProvider() {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			return (context != null) ? context.getProvider() : null;
		} catch (NoSuchAlgorithmException e) {
			// unlikely, but still
			return null;
		}
	}

	public boolean register() {
		Provider provider = getProvider();
		if (provider == null)
			return false;
		try {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
				// on API 23 and lower, register while holding the Services lock
				synchronized (Services.class) {
					registerService(provider);
				}
			} else {
				registerService(provider);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * @return new instance of the algorithm class
	 * @see java.security.Provider.Service#newInstance(java.lang.Object)
	 */
	@Override
	public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
		// The base class builds the instance from the service's class name, and only SSLContextSpi
		// results get wrapped. Any error while wrapping, except ThreadDeath, is logged and the
		// plain instance is returned.
		Object original = super.newInstance(constructorParameter);
		try {
			return wrapInstance(original);
		} catch (ThreadDeath t) {
			throw t;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// error wrapping, return the default algorithm instance
		return original;
	}
}
