/*
 * Wraps a single AMap location client set to high-accuracy mode with address lookup. It is built
 * on the application context, so it keeps no reference to the caller's Context. Each fix goes from
 * the client's callback to whatever listener is set at that moment, so setLocationListen can be
 * called before or after startLocation.
 */
package util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import MiriTro.OnGaodeUtilsListen;

/**
 * Continuous high-accuracy location with address; each fix goes to the listener once
 * startLocation has been called, until stopLocation.
 */
public class GaodeUtil {
    private final AMapLocationClient locationClient;
    private OnGaodeUtilsListen.LocationListen locationListen;

    public GaodeUtil(Context context) {
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        // The listener field is read again on every fix, so a null listener or a null location
        // drops that fix.
        locationClient.setLocationListener(location -> {
            if (location != null && locationListen != null) {
                locationListen.getCurrentGaodeLocation(location);
            }
        });
    }

    public void setLocationListen(OnGaodeUtilsListen.LocationListen locationListen) {
        this.locationListen = locationListen;
    }

    public void startLocation() {
        locationClient.startLocation();
    }

    public void stopLocation() {
        locationClient.stopLocation();
    }
}
