// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    final double latitude;
    final double longitude;
    int errorCode = LOCATION_SUCCESS;
    float speed, accuracy;
    int satellites;
    String province = "", city = "", district = "", street = "", aoiName = "", poiName = "";

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Metres per second. */
    public float getSpeed() {
        return speed;
    }

    /** Metres. */
    public float getAccuracy() {
        return accuracy;
    }

    /** Satellites used for the fix; 0 when the provider does not say. */
    public int getSatellites() {
        return satellites;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getPoiName() {
        return poiName;
    }
}
