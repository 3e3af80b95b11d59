// Stand-in for the location SDK's position value (com.baidu.location, not served): latitude,
// longitude and street address of one reading taken by the stand-in LocationClient.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    BDLocation(double latitude, double longitude, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    /** Reads "lat,lng[,address]"; the address may itself hold commas. */
    static BDLocation parse(String setting) {
        String[] parts = setting.split(",", 3);
        String address = parts.length > 2 ? parts[2].trim() : null;
        return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), address);
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "BDLocation{latitude=" + latitude + ", longitude=" + longitude + ", addrStr='" + addrStr + "'}";
    }
}
