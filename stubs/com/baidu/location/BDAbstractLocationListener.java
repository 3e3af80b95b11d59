// Stand-in for the location SDK's listener type (com.baidu.location, not served): LocationClient
// hands each position it reads to onReceiveLocation.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
