/*
 * One static check that the sandbox code runs on a config it has just looked up.
 */
package com.garsadex.sandbox.common;

public final class ConfigChecker {
    private ConfigChecker() {
    }

    /** Fails early, with a plain message, when a business finds no config. */
    public static void check(Object config) {
        if (config == null) {
            throw new IllegalStateException("sandbox config missing");
        }
    }
}
