// Stand-in for the AMap location SDK (com.amap.api.location): only the members this app calls.
// Fixes come from Android's LocationManager (GPS provider, at the option's interval, on the main
// looper); address names come from android.location.Geocoder when the option asks for them.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private int notificationId = -1;
    private final LocationListener fixListener = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        try {
            // Only Android's GPS provider is asked, at the option's interval, and locationMode is
            // ignored, so fixes carry raw WGS-84 coordinates, whereas the AMap SDK blends network
            // and satellite positioning and reports GCJ-02 coordinates within mainland China.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f, fixListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(0, 0);
            failed.errorCode = ERROR_NO_PERMISSION;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onLocationChanged(failed);
            });
        }
    }

    public void stopLocation() {
        if (!started) return;
        locationManager.removeUpdates(fixListener);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void enableBackgroundLocation(int id, Notification notification) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        notificationId = id;
    }

    public void onDestroy() {
        stopLocation();
        if (notificationId != -1) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
            notificationId = -1;
        }
        listener = null;
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix.getLatitude(), fix.getLongitude());
        location.speed = fix.getSpeed();
        location.accuracy = fix.getAccuracy();
        location.satellites = fix.getExtras() == null ? 0 : fix.getExtras().getInt("satellites");
        if (option.needAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.province = orEmpty(a.getAdminArea());
                    location.city = orEmpty(a.getLocality());
                    location.district = orEmpty(a.getSubLocality());
                    location.street = orEmpty(a.getThoroughfare());
                    location.aoiName = orEmpty(a.getPremises());
                    location.poiName = orEmpty(a.getFeatureName());
                }
            } catch (Exception ignored) {
                // Address names stay empty when the geocoder fails.
            }
        }
        if (listener != null) listener.onLocationChanged(location);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
