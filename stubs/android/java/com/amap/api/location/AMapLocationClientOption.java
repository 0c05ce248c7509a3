// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    /**
     * Hight_Accuracy is the only mode here, and the client ignores it.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    long interval = 2000L;
    boolean needAddress = true;
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
    }
}
