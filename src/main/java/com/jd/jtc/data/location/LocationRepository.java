package com.jd.jtc.data.location;

import a.a.e_2;
import a.a.h_2;
import a.a.q;

import com.baidu.location.c_2;
import com.baidu.location.g_2;

/**
 * Caches the most recent location from the client and forwards it to locationSubject.
 */
public class LocationRepository {
    private final a.a.g.a_2<c_2> locationSubject = a.a.g.b_2.h();
    private final g_2 locationClient;
    private final q scheduler;

    private c_2 lastLocation;

    public LocationRepository(g_2 locationClient, q scheduler) {
        this.locationClient = locationClient;
        this.scheduler = scheduler;
        // Registered once per repository. location must be non-null, since toString is called on
        // it.
        this.locationClient.a(new com.baidu.location.b_2() {
            @Override
            public void a(c_2 location) {
                f.a.a_2.a("receive location: %s", location.toString());

                // Cached before forwarding, so getLastLocation has it even when nothing is
                // forwarded.
                lastLocation = location;

                if (locationSubject.f()) {
                    locationSubject.b_(location);
                }
            }
        });
    }

    /**
     * Before the first location arrives, only locationSubject is used; after that, the cached
     * location is included too.
     */
    public h_2<c_2> getLastLocation() {
        return lastLocation != null?
                h_2.a(h_2.b(lastLocation), locationSubject.g()) :
                locationSubject.g();
    }

    public a.a.b_2 startLocating() {
        return a.a.b_2.a(new e_2() {
            @Override
            public void a(a.a.c_2 emitter) throws Exception {
                try {
                    // Exceptions from the client go to the emitter rather than being thrown.
                    locationClient.b();
                    emitter.e_();
                } catch (Throwable err) {
                    emitter.a(err);
                }
            }
        });
    }

    public a.a.b_2 stopLocating() {
        return a.a.b_2.a(new e_2() {
            @Override
            public void a(a.a.c_2 emitter) throws Exception {
                try {
                    locationClient.c();
                    emitter.e_();
                } catch (Throwable err) {
                    emitter.a(err);
                }
            }
        });
    }
}
