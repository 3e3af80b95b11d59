package com.jd.jtc.core.util;

import android.content.Context;

import com.weltetia.sdk.uuid.UuidProvider;

/**
 * The device's uuid, from the uuid SDK; null when it cannot be made.
 */
public final class DeviceUuid {
    private DeviceUuid() {
    }

    public static String getUuid(Context context) {
        return UuidProvider.fetchUuid(context);
    }
}
