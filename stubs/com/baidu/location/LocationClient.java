// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which is not served
// and needs a device. While started it gives its listeners a fix at once and then every
// stub.location.interval ms (default 5000); the position is read from the system property
// stub.location, "latitude,longitude,address" (default "30.0,120.0,Stand-in position").
package com.baidu.location;

import android.content.Context;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private Timer timer;

    /**
     * The context is ignored in this stub, whereas the Baidu client uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        if (timer != null) return;
        timer = new Timer("stub-location", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                BDLocation location = currentPosition();
                for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(location);
            }
        }, 0, Long.getLong("stub.location.interval", 5000L));
    }

    public synchronized void stop() {
        if (timer == null) return;
        timer.cancel();
        timer = null;
    }

    private static BDLocation currentPosition() {
        String[] parts = System.getProperty("stub.location", "30.0,120.0,Stand-in position").split(",", 3);
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2].trim() : "");
    }
}
