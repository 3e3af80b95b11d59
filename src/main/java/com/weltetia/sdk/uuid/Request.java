/*
 * Holds one uuid lookup: a permission mode fixed when the request is built, the ids passed to
 * addParam, and two uuid parts filled from those ids as they arrive. A RequestBuilder supplies the
 * context, and build() checks the phone-state permission once. Callers then feed ids through
 * addParam and read the parts with getUuidParts, which returns the same array that addParam writes
 * into.
 */
package com.weltetia.sdk.uuid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One uuid lookup: the context, the mode (whether the phone state may be read), the ids the
 * interceptors found, and the two uuid parts built from them: the device id (imei, else android
 * id, else pseudo id, whichever comes first) and the mac.
 */
public class Request {
    /**
     * Chosen only in the constructor from the permission check, so it cannot change during the
     * request's life.
     */
    public enum Mode {
        MODE_NORMAL,
        MODE_WITHOUT_PERMISSION
    }

    public static class UuidPart {
        /**
         * Starts as an empty string, so toString never returns null and addParam sees an unfilled
         * part as empty.
         */
        public String value = "";

        @Override
        public String toString() {
            return value;
        }
    }

    private final Context context;
    private final Mode mode;
    private boolean forceRequest;
    private boolean cacheChecked;
    /**
     * Insertion order is kept, so toString lists the keys in the order they were added; a repeated
     * key keeps its first position but takes the new value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Index 0 is the device id and index 1 the mac; both exist from the start, so neither slot is
     * ever null.
     */
    private final UuidPart[] uuidParts = {new UuidPart(), new UuidPart()};

    private Request(RequestBuilder builder) {
        this.context = builder.context;
        // A null context gives MODE_WITHOUT_PERMISSION without calling the permission check, which
        // would need a context.
        this.mode = context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED ? Mode.MODE_NORMAL : Mode.MODE_WITHOUT_PERMISSION;
    }

    public Context getContext() {
        return context;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isNoPermission() {
        return mode == Mode.MODE_WITHOUT_PERMISSION;
    }

    /** Whether a cached uuid that is not of the top priority is looked up again. */
    public boolean isForceRequest() {
        return forceRequest;
    }

    public void markCacheChecked() {
        cacheChecked = true;
    }

    /**
     * An empty value is left out. "mac" fills the second part; the other ids fill the first part
     * if it is still empty.
     */
    public void addParam(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        params.put(key, value);
        // Each "mac" overwrites the second part, so the last mac wins; any other key fills the
        // first part only while it is empty, so the first id added wins. Example: adding ("a",
        // "1") then ("b", "2") leaves part 0 as "1", while both keys stay in params.
        if ("mac".equals(key)) {
            uuidParts[1].value = value;
        } else if (TextUtils.isEmpty(uuidParts[0].value)) {
            uuidParts[0].value = value;
        }
    }

    /**
     * Returns the field itself, so changes a caller makes to the parts are seen by this request.
     */
    public UuidPart[] getUuidParts() {
        return uuidParts;
    }

    @Override
    public String toString() {
        // Prints the param keys only, never their values.
        return "Request{mode=" + mode + ", cacheChecked=" + cacheChecked + ", params=" + params.keySet() + '}';
    }

    public static class RequestBuilder {
        private Context context;

        public RequestBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
