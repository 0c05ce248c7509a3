/*
 * Keeps the configs in one static map that is filled once, when the class loads.
 */
package com.garsadex.sandbox.business;

import com.garsadex.sandbox.config.ClipboardConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The sandbox configs by name; the clipboard hook is on until a config says otherwise. */
public final class ConfigManager {
    /**
     * The map is concurrent so lookups from any thread are fine. An unknown name returns null,
     * which ConfigChecker.check turns into an exception.
     */
    private static final Map<String, Object> CONFIGS = new ConcurrentHashMap<>();

    static {
        CONFIGS.put("clipboard", new ClipboardConfig(true));
    }

    private ConfigManager() {
    }

    public static Object getConfig(String name) {
        return CONFIGS.get(name);
    }
}
