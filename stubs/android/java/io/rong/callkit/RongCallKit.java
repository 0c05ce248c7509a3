// Stand-in for the Rong Cloud call kit (io.rong.callkit): only the members this app calls.
// A call starts only while the IM connection is up; it opens the plain call screen.
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.rong.imlib.RongIMClient;

public final class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    private RongCallKit() {}

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        if (RongIMClient.getCurrentConnectionStatus() != RongIMClient.ConnectionStatus.CONNECTED) {
            Log.w("RongCallKit", "not connected, call to " + targetId + " not started");
            return;
        }
        Intent intent = new Intent(context, SingleCallActivity.class)
                .putExtra(SingleCallActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(SingleCallActivity.EXTRA_MEDIA_TYPE, mediaType.name());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
