// Stand-in for the Hikvision HatomPlayer SDK (com.hikvision.hatomplayer): only the members this app calls.
package com.hikvision.hatomplayer;

public final class PlayCallback {
    private PlayCallback() {}

    public enum Status { SUCCESS, FAILED }

    public interface PlayStatusCallback {
        void onPlayerStatus(Status status, String message);
    }
}
