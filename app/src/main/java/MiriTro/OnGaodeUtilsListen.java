/*
 * Four single-method callback interfaces that pass, in turn, an AMapLocation, a distance as a
 * double, a Notification, and a trigger to draw a trace.
 */
package MiriTro;

import android.app.Notification;

import com.amap.api.location.AMapLocation;

public interface OnGaodeUtilsListen {
    public  interface LocationListen{
        public void getCurrentGaodeLocation(AMapLocation location);
    }
    public  interface DistanceListen{
        public void getDistance(double mDistance);
    }

    public interface NotificationListen{
        public void getNotificationListen(Notification notification);
    }
    public interface DrawTraceListen{
        public void drawTrace();
    }

}
