/*
 * Sets up clipboard interception as a lazily created singleton, using the Compat hook classes for
 * the default and Samsung clipboards and the plain MIUI hook. The constructor reads the
 * "clipboard" config and, if hooks are enabled, installs the default stub, plus a Samsung or MIUI
 * stub on matching ROMs. It then wraps each stub in a hook object; initBusiness must be called
 * afterwards to start them. If the config disables hooks, all stub and hook fields stay null and
 * initBusiness does nothing. Log lines use the "ClipboardBusiness" tag.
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

public class ClipboardBusinessCompat extends BaseBusiness {
    private static ClipboardBusinessCompat instance;

    /**
     * Creation happens under the class lock, so concurrent first calls cannot build two instances,
     * each of which would install the hooks again.
     */
    public static ClipboardBusinessCompat getInstance() {
        synchronized (ClipboardBusinessCompat.class) {
            if (instance == null) {
                instance = new ClipboardBusinessCompat();
            }
        }

        return instance;
    }

    private ClipboardConfig clipboardConfig;
    private DefaultClipboardStub defaultStub;
    private SamsungClipboardStub samsungStub;
    private MiuiClipboardStub miuiStub;
    private DefaultClipboardHookCompat defaultBusiness;
    private SamsungClipboardHookCompat samsungBusiness;
    private MiuiClipboardHook miuiBusiness;

    public ClipboardBusinessCompat() {
        // The cast expects the "clipboard" entry to be a ClipboardConfig; installHooks passes it
        // to ConfigChecker.check before reading it.
        clipboardConfig = (ClipboardConfig) ConfigManager.getConfig("clipboard");

        installHooks();
    }

    private void installHooks() {
        ConfigChecker.check(clipboardConfig);

        // When hooks are disabled, nothing is installed and every field below stays null.
        if (!clipboardConfig.isHookEnabled()) {
            SFLogN.warn("ClipboardBusiness", "hook clip invalid by config");
            return;
        }

        SFLogN.info("ClipboardBusiness", "hook clip valid by config,"
                + clipboardConfig.toString());

        /* Default ClipboardManager hook */
        defaultStub = DefaultClipboardStub.create();
        // A failed install is only logged; defaultStub is still wrapped by
        // DefaultClipboardHookCompat in initBusinesses.
        if (installStub(defaultStub)) {
            SFLogN.info("ClipboardBusiness", "hook default clipboard success");
        } else {
            SFLogN.error("ClipboardBusiness", "hook default clipboard watermark failed");
        }

        /* 三星ClipboardManager */
        if (RomUtils.isSamsung()) {
            // This is reached only on Samsung ROMs; otherwise samsungStub stays null and no
            // Samsung hook is built.
            samsungStub = SamsungClipboardStub.create();
            if (installStub(samsungStub)) {
                SFLogN.info("ClipboardBusiness", "hook sangsung clipboard success");
            } else {
                SFLogN.error("ClipboardBusiness", "hook sangsung clipboard failed");
            }
        }

        /* 小米ClipboardManager */
        if(RomUtils.isMiui()){
            // This is reached only on MIUI ROMs; a null miuiStub later skips the MIUI hook.
            miuiStub = MiuiClipboardStub.create();
            if(installStub(miuiStub)) {
                SFLogN.info("ClipboardBusiness", "hook miui clipboard success");
            }
            else {
                SFLogN.error("ClipboardBusiness", "hook miui clipboard failed");
            }
        }
        // Hooks are created after all stubs, because the Samsung Compat hook takes the default
        // Compat hook as an argument.
        initBusinesses();
    }

    private void initBusinesses() {
        // This runs whenever hooks are enabled, whatever the outcome of the default install.
        defaultBusiness = DefaultClipboardHookCompat.create(defaultStub);
        if( samsungStub != null ) {
            // The default Compat hook must already exist here, because it is handed to the Samsung
            // hook.
            samsungBusiness = SamsungClipboardHookCompat.create(defaultBusiness, samsungStub);
        }

        if (miuiStub != null) {
            miuiBusiness = MiuiClipboardHook.create(miuiStub);
        }
    }

    /**
     * Starts the default, Samsung and MIUI hooks in that order, skipping any that were never
     * created because of config or ROM type.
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
