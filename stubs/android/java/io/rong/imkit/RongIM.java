// Stand-in for the Rong Cloud IM kit (io.rong.imkit): only the members this app calls.
package io.rong.imkit;

import android.content.Context;

import io.rong.callkit.RongCallKit;
import io.rong.imlib.RongIMClient;

public final class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {}

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public RongIMClient.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getCurrentConnectionStatus();
    }

    /** Starts a voice call to targetId (the caller's own userId is already known from connect). */
    public void startVoIPCall(Context context, String targetId, String userId) {
        RongCallKit.startSingleCall(context, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }
}
