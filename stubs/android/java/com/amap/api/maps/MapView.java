// Stand-in for the AMap map SDK (com.amap.api.maps): only the members this app calls.
// A plain FrameLayout holding an AMap model of what was drawn; it renders no tiles.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.zoom")) {
            map.zoom = savedInstanceState.getFloat("amap.zoom");
            if (savedInstanceState.containsKey("amap.lat")) {
                map.target = new LatLng(savedInstanceState.getDouble("amap.lat"), savedInstanceState.getDouble("amap.lng"));
            }
        }
    }

    /**
     * Empty, since with no rendering there is nothing to pause or resume.
     */
    public void onResume() {}

    public void onPause() {}

    public void onSaveInstanceState(Bundle outState) {
        outState.putFloat("amap.zoom", map.zoom);
        if (map.target != null) {
            outState.putDouble("amap.lat", map.target.latitude);
            outState.putDouble("amap.lng", map.target.longitude);
        }
    }

    public void onDestroy() {
        map.markers.clear();
        map.polylines.clear();
    }
}
