// Stand-in for the XUI library (com.xuexiang.xui): only the members this app calls.
package com.xuexiang.xui.utils;

import com.blankj.utilcode.util.Utils;

/** Reads resources of the running application. */
public class ResUtils {
    public static String[] getStringArray(int resId) {
        return Utils.getApp().getResources().getStringArray(resId);
    }
}
