/*
 * Both checks compare Build.MANUFACTURER ignoring case; a null manufacturer gives false.
 */
package com.garsadex.sandbox.common.device;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
