// Stand-in for the AMap map SDK (com.amap.api.maps): only the members this app calls.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    static boolean privacyShown, privacyContained, privacyAgreed;

    private MapsInitializer() {}

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        // Only stored; nothing in these stubs checks it.
        privacyAgreed = isAgree;
    }
}
