// Stand-in for the XUI library (com.xuexiang.xui): only the members this app calls.
package com.xuexiang.xui;

import android.app.Activity;

/** XUI's theme is an AppCompat light theme without an action bar. */
public class XUI {
    public static void initTheme(Activity activity) {
        // The XUI library applies its own XUI theme here, chosen for phone or tablet screens; this
        // stub always uses AppCompat's.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    }
}
