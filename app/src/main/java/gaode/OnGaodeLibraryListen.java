/*
 * Groups four callback interfaces that receive a Notification, an AMapLocation fix, a distance
 * value and a signal to draw a trace.
 */
package gaode;

import android.app.Notification;

import com.amap.api.location.AMapLocation;

public interface OnGaodeLibraryListen {
    interface NotificationListen {
        void getNotificationListen(Notification notification);
    }

    interface LocationListen {
        void getCurrentGaodeLocation(AMapLocation aMapLocation);
    }

    interface DistanceListen {
        void getDistance(double distance);
    }

    interface DrawTraceListen {
        void drawTrace();
    }
}
