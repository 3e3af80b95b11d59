/*
 * Process-wide string map of device identifiers plus the last derived uuid; init must run before
 * getInstance, which throws otherwise. The first init with a non-null context opens the shared
 * preferences and loads every DEVICE_ID_KEYS entry, with a missing one loaded as an empty string,
 * so put can write through to disk while setUuid keeps the uuid in memory only.
 */
package com.weltetia.sdk.uuid;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class MemoryCache {
    private static volatile MemoryCache instance;

    public static MemoryCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("memoryCache doesn't initialize yet.");
        }
        return instance;
    }

    /**
     * Synchronized so concurrent first calls create one instance; later calls do nothing, even
     * with another context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new MemoryCache();

            if (context != null) {
                UuidPrefs.getPrefs(context);
                for (int i = 0; i < DEVICE_ID_KEYS.length; i++) {
                    String key = DEVICE_ID_KEYS[i];
                    String value = UuidPrefs.getString(key, "");
                    instance.cache.put(key, value);
                }
            }
        }
    }

    public static final String[] DEVICE_ID_KEYS = {"imei", "mac", "androidId", "pseudoId"};

    private ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public String get(String key) {
        return cache.get(key);
    }

    public void put(String key, String value) {
        // Empty keys or values are skipped, so a failed read never overwrites a stored identifier.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            cache.put(key, value);
            UuidPrefs.putString(key, value);
        }
    }

    public String getUuid() {
        return cache.get("uuid");
    }

    public void setUuid(String uuid) {
        cache.put("uuid", uuid);
    }
}
