// Stand-in for the Hikvision HatomPlayer SDK (com.hikvision.hatomplayer): only the members this app calls.
// start reports SUCCESS for a non-empty stream url and FAILED for none, on the main thread; no video is decoded.
// stop ends playback: a start not yet reported reports nothing.
package com.hikvision.hatomplayer;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class DefaultHatomPlayer implements HatomPlayer {
    private SurfaceTexture surfaceTexture;
    private PlayConfig playConfig = new PlayConfig();
    private String url;
    private PlayCallback.PlayStatusCallback callback;
    private boolean playing;

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void setPlayConfig(PlayConfig playConfig) {
        this.playConfig = playConfig;
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
    }

    @Override
    public void setPlayStatusCallback(PlayCallback.PlayStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void start() {
        boolean playable = url != null && !url.isEmpty();
        playing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null || !playing) return;
            if (playable) callback.onPlayerStatus(PlayCallback.Status.SUCCESS, "playing " + url);
            else callback.onPlayerStatus(PlayCallback.Status.FAILED, "no stream url");
        });
    }

    @Override
    public void stop() {
        playing = false;
    }
}
