/*
 * Chain step that adds the imei unless the request is marked no-permission. It reads the imei only
 * when the cache holds none, stores a non-empty result, and adds the cached value to the request;
 * if the mode's id and the cached mac then form a uuid, it is cached and returned as top priority,
 * otherwise the request moves on.
 */
package com.weltetia.sdk.uuid.interceptor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.weltetia.sdk.uuid.Interceptor;
import com.weltetia.sdk.uuid.MemoryCache;
import com.weltetia.sdk.uuid.Request;
import com.weltetia.sdk.uuid.Response;
import com.weltetia.sdk.uuid.UuidProvider;
import com.weltetia.sdk.uuid.UuidUtils;

public class ImeiInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) {
        Log.d(UuidProvider.TAG, "Enter IMEIInterceptor intercept()");

        Request request = chain.getRequest();

        if (!request.isNoPermission()) {
            if (TextUtils.isEmpty(MemoryCache.getInstance().get("imei"))) {
                String imei = readImei(request);
                MemoryCache.getInstance().put("imei", imei);
            }
            request.addParam("imei", MemoryCache.getInstance().get("imei"));

            // The mac comes from the cache, which MacInterceptor fills only after this step, so
            // this succeeds here only when a mac was already cached.
            String uuid = UuidUtils.formatUuid(request);
            if (uuid != null) {
                MemoryCache.getInstance().setUuid(uuid);
                return new Response(request, true).setCached(false).setUuid(uuid);
            }
        }

        return chain.proceed(request);
    }

    /**
     * Returns what getDeviceId gives, or an empty string when READ_PHONE_STATE is not granted or
     * any throwable occurs, including a missing context or telephony service.
     */
    public static String readImei(Request request) {
        try {
            String deviceId = "";
            if (request.getContext() == null) {
                throw new NullPointerException("getDeviceId(), context is null");
            }

            TelephonyManager mTelephonyManager = (TelephonyManager) request.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager == null) {
                throw new NullPointerException("getTelephonyManager null");
            }

            if (ActivityCompat.checkSelfPermission(request.getContext(), Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            deviceId = mTelephonyManager.getDeviceId();

            return deviceId;
        } catch (Throwable e) {
            if (e instanceof SecurityException) {
                Log.d(UuidProvider.TAG, "getDeviceId(), NO READ_PHONE_STATE Permission");
            }

            Log.e(UuidProvider.TAG, "", e);
        }

        return "";
    }
}
