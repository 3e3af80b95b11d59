/*
 * One link in a request chain that may hand the request onward.
 */
package com.weltetia.sdk.uuid;

public interface Interceptor {
    Response intercept(Chain chain);

    interface Chain {
        Request getRequest();

        Response proceed(Request request);
    }
}
