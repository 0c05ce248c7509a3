// Stand-in for the VPN SDK's utilities (com.garsadex.sdk.utils): only the members this app calls.
package com.garsadex.sdk.utils;

import android.util.Log;

public final class SFLogN {
    private SFLogN() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
