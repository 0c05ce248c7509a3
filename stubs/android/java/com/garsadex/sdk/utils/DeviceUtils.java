// Stand-in for the VPN SDK's utilities (com.garsadex.sdk.utils): only the members this app calls.
package com.garsadex.sdk.utils;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** True when the ROM ships Samsung's SemClipboardManager. */
    public static boolean isSemClipboardSupported() {
        try {
            Class.forName("com.samsung.android.content.clipboard.SemClipboardManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
