// Stand-in for the AMap map SDK (com.amap.api.maps): only the members this app calls.
// It keeps what was drawn (markers, polylines, camera, my-location settings) so a check can read it back.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    LatLng target;
    float zoom = 10f;
    private MyLocationStyle myLocationStyle;
    private int myLocationType;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            target = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
            float density = view.getResources().getDisplayMetrics().density;
            double w = (view.getWidth() - 2 * update.padding) / density, h = (view.getHeight() - 2 * update.padding) / density;
            if (w > 0 && h > 0) {
                double lngFrac = (b.northeast.longitude - b.southwest.longitude) / 360;
                double latFrac = (mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude)) / (2 * Math.PI);
                double fit = Math.min(log2(w / 256 / lngFrac), log2(h / 256 / latFrac));
                zoom = (float) Math.max(3, Math.min(20, fit));
            }
            return;
        }
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = Math.max(3, Math.min(20, update.zoom));
    }

    public void animateCamera(CameraUpdate update) {
        // Applies the update at once, with no animation, unlike the AMap SDK, which animates the
        // camera.
        moveCamera(update);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only records the flag; no location marker is drawn.
        myLocationEnabled = enabled;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null) return null;
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // Test hooks: read back what was drawn and deliver a marker tap.
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public LatLng getCameraTarget() {
        return target;
    }

    public float getCameraZoom() {
        return zoom;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    private static double mercatorY(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
