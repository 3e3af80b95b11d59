/*
 * Wraps a location client as reactive streams. The constructor registers a listener that stores
 * each received fix and forwards it to a publish processor. getLastLocation gives callers that
 * processor, prefixed by the stored fix when one exists. startLocating and stopLocating turn the
 * client's start and stop calls into Completables, and fixes arrive only while the client runs.
 */
package com.jd.jtc.data.location;

import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.BDAbstractLocationListener;
import timber.log.Timber;

public class LocationRepository {
    /**
     * A PublishProcessor keeps no history, so a late subscriber misses earlier fixes;
     * getLastLocation makes up for that with lastLocation.
     */
    private final FlowableProcessor<BDLocation> locationSubject = PublishProcessor.create();
    private final LocationClient locationClient;
    private final Scheduler scheduler;

    /**
     * Written by the listener on every fix and null until the first one arrives.
     */
    private BDLocation lastLocation;

    public LocationRepository(LocationClient locationClient, Scheduler scheduler) {
        this.locationClient = locationClient;
        this.scheduler = scheduler;
        this.locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                Timber.d("receive location: %s", location.toString());

                lastLocation = location;

                // Skipping onNext with no subscribers loses nothing, because a publish processor
                // would drop the item anyway; lastLocation still keeps it.
                if (locationSubject.hasSubscribers()) {
                    locationSubject.onNext(location);
                }
            }
        });
    }

    public Flowable<BDLocation> getLastLocation() {
        // The choice is made at call time: a caller gets the fix stored then, followed by every
        // later fix, while a call made before the first fix yields only future ones.
        return lastLocation != null?
                Flowable.concat(Flowable.just(lastLocation), locationSubject.hide()) :
                locationSubject.hide();
    }

    /**
     * The client starts only when the Completable is subscribed, and each new subscription calls
     * start again; anything thrown becomes onError.
     */
    public Completable startLocating() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                try {
                    locationClient.start();
                    emitter.onComplete();
                } catch (Throwable err) {
                    emitter.onError(err);
                }
            }
        });
    }

    public Completable stopLocating() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                try {
                    locationClient.stop();
                    emitter.onComplete();
                } catch (Throwable err) {
                    emitter.onError(err);
                }
            }
        });
    }
}
