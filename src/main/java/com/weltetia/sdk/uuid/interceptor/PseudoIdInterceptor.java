/*
 * Last step of the chain; it never calls proceed, so every lookup that reaches it ends here. It
 * takes the cached pseudoId or builds and caches one, adds it to the request, then returns the
 * uuid from the request's first two uuid parts if they form one and the pseudoId otherwise,
 * uncached and never top priority.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.MemoryCache;
import com.weltetia.sdk.uuid.Request;
import com.weltetia.sdk.uuid.Response;
import com.weltetia.sdk.uuid.UuidUtils;

public class PseudoIdInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Request request = chain.getRequest();
        String pseudoId = MemoryCache.getInstance().get("pseudoId");
        if (TextUtils.isEmpty(pseudoId)) {
            pseudoId = buildPseudoId();
            MemoryCache.getInstance().put("pseudoId", pseudoId);
        }
        request.addParam("pseudoId", pseudoId);

        String uuid = null;
        Response response;
        uuid = UuidUtils.buildUuid(request);
        if (!TextUtils.isEmpty(uuid)) {
            MemoryCache.getInstance().setUuid(uuid);
            response = new Response(request, false);
        } else {
            uuid = MemoryCache.getInstance().get("pseudoId");
            response = new Response(request, false);
        }

        return response.setUuid(uuid).setCached(false);
    }

    /**
     * The prefix 35 followed by thirteen digits, each the length modulo 10 of one build field;
     * e.g. a BOARD of 7 characters adds 7 and a BRAND of 12 adds 2.
     */
    public static String buildPseudoId() {
        String pseudoId = "35" +
                Build.BOARD.length() % 10 + Build
                .BRAND.length() % 10 + Build
                .CPU_ABI.length() % 10 + Build
                .DEVICE.length() % 10 + Build
                .DISPLAY.length() % 10 + Build
                .HOST.length() % 10 + Build
                .ID.length() % 10 + Build
                .MANUFACTURER.length() % 10 + Build
                .MODEL.length() % 10 + Build
                .PRODUCT.length() % 10 + Build
                .TAGS.length() % 10 + Build
                .TYPE.length() % 10 + Build
                .USER.length() % 10; //13 digits

        return pseudoId;
    }
}
