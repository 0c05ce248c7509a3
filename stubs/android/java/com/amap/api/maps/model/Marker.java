// Stand-in for the AMap map SDK (com.amap.api.maps.model): only the members this app calls.
// A marker copies its options when added, since callers reuse one MarkerOptions for several markers.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private float anchorU = 0.5f, anchorV = 1f;
    private boolean infoWindowShown;
    private Object object;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        icon = options.icon;
        draggable = options.draggable;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public void showInfoWindow() {
        // Only sets a flag; no info window is drawn.
        infoWindowShown = true;
    }

    public String getTitle() {
        return title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    // Test hooks.
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
