/*
 * Reflects the hidden android.os.ServiceManager. getService returns null when the method is
 * missing, while sCache.get() throws instead, so code writing to the cache fails loudly.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IBinder;

import java.util.Map;

/** android.os.ServiceManager */
public final class ServiceManager {
    private static final String CLASS = "android.os.ServiceManager";

    public static final StaticMethod<IBinder> getService = new StaticMethod<>(CLASS, "getService", String.class);
    /** The name-to-binder cache getService reads before asking the system. */
    public static final StaticField<Map<String, IBinder>> sCache = new StaticField<>(CLASS, "sCache");

    private ServiceManager() {
    }
}
