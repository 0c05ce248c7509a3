// Stand-in for the Hikvision HatomPlayer SDK (com.hikvision.hatomplayer): only the members this app calls.
package com.hikvision.hatomplayer;

import android.graphics.SurfaceTexture;

import java.util.Map;

public interface HatomPlayer {
    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void setPlayConfig(PlayConfig playConfig);

    void setDataSource(String url, Map<String, String> headers);

    void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback);

    void start();

    void stop();
}
