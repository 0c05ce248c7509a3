/*
 * An immutable flag read by the clipboard hooks; ConfigManager starts it as true.
 */
package com.garsadex.sandbox.config;

public class ClipboardConfig {
    private final boolean hookEnabled;

    public ClipboardConfig(boolean hookEnabled) {
        this.hookEnabled = hookEnabled;
    }

    public boolean isHookEnabled() {
        return hookEnabled;
    }

    @Override
    public String toString() {
        return "ClipboardConfig{hookEnabled=" + hookEnabled + "}";
    }
}
