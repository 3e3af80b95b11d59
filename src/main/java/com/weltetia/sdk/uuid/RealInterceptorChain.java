/*
 * Runs a fixed list of interceptors in order. proceed at position i calls interceptor i with a new
 * chain at position i+1, so an interceptor that calls proceed hands the request to the next one,
 * and the first response returned travels back up.
 */
package com.weltetia.sdk.uuid;

import java.util.ArrayList;
import java.util.List;

import com.weltetia.sdk.uuid.interceptor.AndroidIdInterceptor;
import com.weltetia.sdk.uuid.interceptor.CacheInterceptor;
import com.weltetia.sdk.uuid.interceptor.ImeiInterceptor;
import com.weltetia.sdk.uuid.interceptor.MacInterceptor;
import com.weltetia.sdk.uuid.interceptor.PseudoIdInterceptor;

public class RealInterceptorChain implements Interceptor.Chain {

    /**
     * Shared by every chain; the order sets priority: cache, then imei, mac, androidId, pseudoId.
     */
    static List<Interceptor> interceptors = new ArrayList<>();

    static {
        interceptors.add(new CacheInterceptor());
        interceptors.add(new ImeiInterceptor());
        interceptors.add(new MacInterceptor());
        interceptors.add(new AndroidIdInterceptor());
        interceptors.add(new PseudoIdInterceptor());
    }

    private final int index;
    private final Request request;

    public RealInterceptorChain(int index, Request request) {
        this.index = index;
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public Response proceed(Request request) {
        // Reached only if the last interceptor calls proceed, which the pseudoId step never does.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }

        RealInterceptorChain next = new RealInterceptorChain(index + 1, request);

        Interceptor interceptor = interceptors.get(index);
        Response response = interceptor.intercept(next);
        if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        }

        return response;
    }
}
