/*
 * A static wrapper that fetches the id from UuidProvider, using the application context that the
 * upgrade SDK stored.
 */
package com.weltetia.sdk.jdupgrade.inner.device;

import com.weltetia.sdk.jdupgrade.inner.AppContext;
import com.weltetia.sdk.uuid.UuidProvider;

/**
 * The device id sent with the upgrade check: the uuid SDK's id.
 */
public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static String getId() {
        // Needs AppContext.init first; before it runs, the context passed here is null.
        return UuidProvider.fetchUuid(AppContext.getContext());
    }
}
