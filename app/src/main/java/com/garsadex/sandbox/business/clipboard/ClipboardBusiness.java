/*
 * Sets up clipboard interception as a lazily created singleton. The constructor reads the
 * "clipboard" config and, when hooks are enabled, installs a stub for the default clipboard
 * service, plus a Samsung or MIUI stub when the ROM matches. Each stub is then wrapped in a hook
 * object, and a later initBusiness call starts those hook objects. The stub and hook fields are
 * filled once in the constructor; when the config disables hooks they all stay null and
 * initBusiness does nothing.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.business.ConfigManager;
import com.garsadex.sandbox.common.BaseBusiness;
import com.garsadex.sandbox.common.ConfigChecker;
import com.garsadex.sandbox.common.device.RomUtils;
import com.garsadex.sandbox.config.ClipboardConfig;
import com.garsadex.sandbox.clipboard.stub.DefaultClipboardStub;
import com.garsadex.sandbox.clipboard.stub.MiuiClipboardStub;
import com.garsadex.sandbox.clipboard.stub.SamsungClipboardStub;
import com.garsadex.sdk.utils.SFLogN;

public class ClipboardBusiness extends BaseBusiness {
    private static ClipboardBusiness instance;

    /**
     * The class lock keeps concurrent first calls from building two instances, each of which would
     * install the hooks again.
     */
    public static ClipboardBusiness getInstance() {
        synchronized (ClipboardBusiness.class) {
            if (instance == null) {
                instance = new ClipboardBusiness();
            }
        }

        return instance;
    }

    private ClipboardConfig clipboardConfig;
    private DefaultClipboardStub defaultStub;
    private SamsungClipboardStub samsungStub;
    private MiuiClipboardStub miuiStub;
    private DefaultClipboardHook defaultBusiness;
    private SamsungClipboardHook samsungBusiness;
    private MiuiClipboardHook miuiBusiness;

    public ClipboardBusiness() {
        // The cast expects the config registry to map "clipboard" to a ClipboardConfig;
        // ConfigChecker.check runs on it before any of its fields are read.
        clipboardConfig = (ClipboardConfig) ConfigManager.getConfig("clipboard");

        installHooks();
    }

    private void installHooks() {
        ConfigChecker.check(clipboardConfig);

        // When hooks are disabled, every stub and hook field stays null, so initBusiness skips all
        // three branches.
        if (!clipboardConfig.isHookEnabled()) {
            SFLogN.warn("ClipboardBusiness", "hook clip invalid by config");
            return;
        }

        SFLogN.info("ClipboardBusiness", "hook clip valid by config,"
                + clipboardConfig.toString());

        /* Default ClipboardManager hook */
        defaultStub = DefaultClipboardStub.create();
        // A failed install is only logged: defaultStub is still kept and is wrapped in
        // initBusinesses all the same.
        if (installStub(defaultStub)) {
            SFLogN.info("ClipboardBusiness", "hook default clipboard success");
        } else {
            SFLogN.error("ClipboardBusiness", "hook default clipboard watermark failed");
        }

        /* 三星ClipboardManager */
        if (RomUtils.isSamsung()) {
            // This runs only on Samsung ROMs; elsewhere samsungStub stays null, and initBusinesses
            // uses that to decide whether to build the Samsung hook.
            samsungStub = SamsungClipboardStub.create();
            if (installStub(samsungStub)) {
                SFLogN.info("ClipboardBusiness", "hook sangsung clipboard success");
            } else {
                SFLogN.error("ClipboardBusiness", "hook sangsung clipboard failed");
            }
        }

        /* 小米ClipboardManager */
        if(RomUtils.isMiui()){
            // This runs only on MIUI ROMs; a null miuiStub later means no MIUI hook is created.
            miuiStub = MiuiClipboardStub.create();
            if(installStub(miuiStub)) {
                SFLogN.info("ClipboardBusiness", "hook miui clipboard success");
            }
            else {
                SFLogN.error("ClipboardBusiness", "hook miui clipboard failed");
            }
        }
        // Hook objects are built only after every stub has been created, because the Samsung hook
        // needs the default hook as well as its own stub.
        initBusinesses();
    }

    private void initBusinesses() {
        // The default hook is created whenever hooks are enabled, even if installing its stub
        // failed.
        defaultBusiness = DefaultClipboardHook.create(defaultStub);
        if( samsungStub != null ) {
            // The default hook built just above is passed in, so it must be created first.
            samsungBusiness = SamsungClipboardHook.create(defaultBusiness, samsungStub);
        }

        if (miuiStub != null) {
            miuiBusiness = MiuiClipboardHook.create(miuiStub);
        }
    }

    /**
     * Hooks start in a fixed order: default, then Samsung, then MIUI. Each null check covers both
     * a disabled config and a ROM without that vendor stub.
     */
    @Override
    public void initBusiness() {
        if (defaultBusiness != null) {
            defaultBusiness.initBusiness();
            SFLogN.info("ClipboardBusiness", "default clip business initBusiness called");
        }

        if (samsungBusiness != null) {
            samsungBusiness.initBusiness();
            SFLogN.info("ClipboardBusiness",
                    "default clip business sangsun clip initBusiness called");
        }

        if (miuiBusiness != null) {
            miuiBusiness.initBusiness();
            SFLogN.info("ClipboardBusiness",
                    "default clip business miui clip initBusiness called");
        }
    }
}
