// Stand-in for the AMap map SDK (com.amap.api.maps.model): only the members this app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    // Test hooks.
    public int getResId() {
        return resId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
