/*
 * Checks how ClipboardBusiness, its Compat variant and DefaultClipboardHook install a proxy for
 * the clipboard binder in ServiceManager's sCache map. The tests read that cache and the log
 * messages each step writes. The cached clipboard entry is removed before each test, so every
 * install starts from an empty slot. One test switches off the clipboard config in ConfigManager's
 * CONFIGS map and restores it afterwards.
 */
package com.garsadex.sandbox.business.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.IClipboard;
import android.os.IBinder;
import android.os.ServiceManager;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.clipboard.stub.DefaultClipboardStub;
import com.garsadex.sandbox.config.ClipboardConfig;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ClipboardBusinessTest {
    /**
     * The first log line of every enabled install: the config check message followed by the
     * config's toString.
     */
    private static final String VALID = "hook clip valid by config,ClipboardConfig{hookEnabled=true}";

    @Before
    public void clearCachedClipboard() {
        cache().remove("clipboard");
    }

    @Test
    public void initBusinessCachesTheProxyAndLogsThatRobolectricStillServesTheOriginal() {
        // The logs run config check, then the default hook's failure, then the call confirmation.
        // The cache still gains a binder other than the registered one, and its interface is a
        // dynamic Proxy.
        ClipboardBusiness.getInstance().initBusiness();

        assertEquals(Arrays.asList(VALID, "hook default clipboard watermark failed",
                "default clip business initBusiness called"), messages("ClipboardBusiness"));
        IBinder cached = cache().get("clipboard");
        assertNotSame(ServiceManager.getService("clipboard"), cached);
        assertTrue(Proxy.isProxyClass(IClipboard.Stub.asInterface(cached).getClass()));
    }

    @Test
    public void compatOnSamsungWithoutSamsungClassesReportsTheSamsungHookFailed() {
        // With the manufacturer set to samsung, the compat path also tries its vendor hook. That
        // hook fails without the vendor classes and adds its own failure and call lines.
        ShadowBuild.setManufacturer("samsung");

        ClipboardBusinessCompat.getInstance().initBusiness();

        assertEquals(Arrays.asList(VALID, "hook default clipboard watermark failed",
                "hook sangsung clipboard failed", "default clip business initBusiness called",
                "default clip business sangsun clip initBusiness called"), messages("ClipboardBusiness"));
    }

    @Test
    public void aCallThroughTheCachedBinderPassesTheHookAndReachesTheOriginal() throws Exception {
        ClipData clip = ClipData.newPlainText("label", "text");
        IClipboard saved = IClipboard.Stub.asInterface(ServiceManager.getService("clipboard"));
        // A Default clipboard whose getPrimaryClip returns a known clip is registered first, so
        // assertSame can show that the hook forwards the call.
        ShadowServiceManager.addBinderService("clipboard", IClipboard.class, new IClipboard.Default() {
            @Override
            public ClipData getPrimaryClip(String pkg, String tag, int userId, int deviceId) {
                return clip;
            }
        });
        try {
            DefaultClipboardStub stub = DefaultClipboardStub.create();
            DefaultClipboardHook.create(stub).initBusiness();
            // The stub is created, the hook is installed on it, and only then is the service
            // replaced in the cache. The hooked call must log once and return the same clip.
            stub.replaceService();

            IClipboard hooked = IClipboard.Stub.asInterface(cache().get("clipboard"));
            assertSame(clip, hooked.getPrimaryClip("com.obvarix.fourping", null, 0, 0));
            assertEquals(Collections.singletonList("clipboard call getPrimaryClip"),
                    messages("DefaultClipboardHook"));
        } finally {
            // The original service is put back even if an assertion fails, so later tests see the
            // usual clipboard binder.
            ShadowServiceManager.addBinderService("clipboard", IClipboard.class, saved);
        }
    }

    @Test
    public void aDisabledConfigInstallsNothing() {
        Map<String, Object> configs = ReflectionHelpers.getStaticField(ConfigManager.class, "CONFIGS");
        // CONFIGS is static and shared, so the disabled config is swapped back for an enabled one
        // in finally.
        configs.put("clipboard", new ClipboardConfig(false));
        try {
            new ClipboardBusiness().initBusiness();
        } finally {
            configs.put("clipboard", new ClipboardConfig(true));
        }

        // With the config disabled, nothing is cached and only the invalid-config line is logged.
        assertNull(cache().get("clipboard"));
        assertEquals(Collections.singletonList("hook clip invalid by config"), messages("ClipboardBusiness"));
    }

    static Map<String, IBinder> cache() {
        // sCache is reached by reflection as the live map, so removing from it or reading it acts
        // on what the code under test installed.
        return ReflectionHelpers.getStaticField(ServiceManager.class, "sCache");
    }

    private static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
