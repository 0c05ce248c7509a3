// Stand-in for the AMap map SDK (com.amap.api.maps.utils): only the members this app calls.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {}

    /** Nearest point on the path to the given point, with the index of the segment start it lies on. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) return null;
        if (points.size() == 1) return new Pair<>(0, points.get(0));
        double k = Math.cos(Math.toRadians(point.latitude));
        double px = point.longitude * k, py = point.latitude;
        int bestIndex = 0;
        LatLng best = null;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i), b = points.get(i + 1);
            double ax = a.longitude * k, ay = a.latitude, dx = b.longitude * k - ax, dy = b.latitude - ay;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * dx + (py - ay) * dy) / len2));
            double fx = ax + t * dx, fy = ay + t * dy;
            double d = (px - fx) * (px - fx) + (py - fy) * (py - fy);
            if (d < bestD) {
                bestD = d;
                bestIndex = i;
                best = t == 0 ? a : t == 1 ? b : new LatLng(fy, fx / k);
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
