// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls.
package com.amap.api.location;

/**
 * No getters, unlike AMap's DPoint.
 */
public class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
