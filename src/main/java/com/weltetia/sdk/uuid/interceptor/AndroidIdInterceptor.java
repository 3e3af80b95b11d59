/*
 * Chain step that supplies the androidId. It takes the cached value or reads it from secure
 * settings, adds it to the request, and returns an uncached, non-top-priority response if the
 * request's first two uuid parts now form a uuid; otherwise the request moves on.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.MemoryCache;
import com.weltetia.sdk.uuid.Request;
import com.weltetia.sdk.uuid.Response;
import com.weltetia.sdk.uuid.UuidProvider;
import com.weltetia.sdk.uuid.UuidUtils;

public class AndroidIdInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Request request = chain.getRequest();
        String androidId = MemoryCache.getInstance().get("androidId");
        if (TextUtils.isEmpty(androidId)) {
            androidId = readAndroidId(request.getContext());
            // put ignores an empty read, so a later lookup reads the setting again.
            MemoryCache.getInstance().put("androidId", androidId);
        }
        request.addParam("androidId", androidId);

        String uuid = UuidUtils.buildUuid(request);
        if (!TextUtils.isEmpty(uuid)) {
            MemoryCache.getInstance().setUuid(uuid);
            return new Response(request, false).setUuid(uuid).setCached(false);
        }

        return chain.proceed(request);
    }


    /**
     * Gives an empty string when the value is empty, equals the one listed constant or is shorter
     * than 15 characters; an exception is logged and also yields an empty string.
     */
    public static String readAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(androidId)
                    || "9774d56d682e549c".equals(androidId)
                    || androidId.length() < 15) {
                return "";
            }
        } catch (Exception e) {
            Log.e(UuidProvider.TAG, "", e);
        }

        return androidId;
    }
}
