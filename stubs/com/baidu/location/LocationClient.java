// Stand-in for the location SDK's client (com.baidu.location, not served), a device stand-in: start()
// reads the device position from the system property "stub.location" ("lat,lng,address"; default
// below) and delivers it on the main thread to every registered listener; stop() ends delivery.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    static final String DEFAULT_POSITION = "31.23,121.47,1 Orchard Road, Valley Town";

    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation location = BDLocation.parse(System.getProperty("stub.location", DEFAULT_POSITION));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
