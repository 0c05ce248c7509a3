/*
 * Static holder of one context for code that has none at hand; init must run before getContext,
 * which returns null until then.
 */
package gaode;

import android.content.Context;

/**
 * Holds the application context for the map and location helpers.
 */
public class UtilsContextOfGaode {
    private static Context context;

    public static void init(Context context) {
        UtilsContextOfGaode.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
