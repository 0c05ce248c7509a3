// Stand-in for the AMap map SDK (com.amap.api.maps.utils.overlay): only the members this app calls.
// Moves the marker along the points over the total duration on the main looper, reporting the
// remaining distance in metres after each step (0.0 at the end).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 50;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Marker marker;
    private List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private MoveListener moveListener;
    private long startTime;
    private final Runnable step = this::step;

    public MovingPointOverlay(AMap map, Marker marker) {
        // The map argument is neither kept nor used.
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        if (!this.points.isEmpty()) marker.setPosition(this.points.get(0));
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        startTime = SystemClock.uptimeMillis();
        handler.post(step);
    }

    private void step() {
        double total = 0;
        for (int i = 1; i < points.size(); i++) total += distance(points.get(i - 1), points.get(i));
        long duration = totalDurationSeconds * 1000L;
        double fraction = duration <= 0 ? 1 : Math.min(1, (SystemClock.uptimeMillis() - startTime) / (double) duration);
        double travelled = total * fraction;
        if (!points.isEmpty()) marker.setPosition(positionAt(travelled));
        double remaining = fraction >= 1 ? 0.0 : total - travelled;
        if (moveListener != null) moveListener.move(remaining);
        if (fraction < 1) handler.postDelayed(step, STEP_MS);
    }

    private LatLng positionAt(double travelled) {
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            double d = distance(a, b);
            if (travelled <= d && d > 0) {
                double t = travelled / d;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            travelled -= d;
        }
        return points.get(points.size() - 1);
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
