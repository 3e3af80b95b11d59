/*
 * First step of the chain: it loads the cache, marks the request as cache-checked and returns the
 * stored uuid when it can. A stored uuid matching the current id-mac pair is returned as top
 * priority; a non-matching one is still returned unless the request forces a fresh lookup.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.MemoryCache;
import com.weltetia.sdk.uuid.Request;
import com.weltetia.sdk.uuid.Response;
import com.weltetia.sdk.uuid.UuidProvider;
import com.weltetia.sdk.uuid.UuidUtils;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Log.d(UuidProvider.TAG, "Enter CacheInterceptor intercept()");

        Request request = chain.getRequest();

        // Must come before every MemoryCache.getInstance call, here and in later steps.
        MemoryCache.init(request.getContext());

        request.markCacheChecked();

        final String uuid = MemoryCache.getInstance().getUuid();
        if (!TextUtils.isEmpty(uuid)) {
            if (UuidUtils.matchesUuid(uuid, request)) {
                // uuid合法且能表达最高优先级的uuid，不再往下请求
                return new Response(request, true).setUuid(uuid).setCached(true);
            } else if (!request.isForceRequest()) {
                // 当这里一旦命中，表示uuid保存的数据是有效的，但不是能表达最高优先级的ID
                // 此时若不强制向下执行，将会直接返回uuid
                return new Response(request, false).setUuid(uuid).setCached(true);
            }
        }
        return chain.proceed(request);
    }
}
