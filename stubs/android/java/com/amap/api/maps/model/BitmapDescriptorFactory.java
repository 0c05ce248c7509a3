// Stand-in for the AMap map SDK (com.amap.api.maps.model): only the members this app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resId) {
        // Keeps only the id; nothing is decoded.
        return new BitmapDescriptor(resId, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(0, bitmap);
    }
}
