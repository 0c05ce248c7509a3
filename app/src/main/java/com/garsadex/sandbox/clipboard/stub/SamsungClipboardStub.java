/*
 * Wraps Samsung's vendor clipboard service, choosing between the sem clipboard and the older
 * extended manager according to device support. replaceService swaps the matching "semclipboard"
 * binder or static field. It then also points the Ex manager's static service at the proxy,
 * falling back to the sem manager's field if that throws. On sem devices, isHooked requires both
 * the binder and the sem manager's service to be the proxy; otherwise it checks only the extended
 * field.
 */
package com.garsadex.sandbox.clipboard.stub;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.BaseStub;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sandbox.base.mirror.clip.ClipboardManager;
import com.garsadex.sdk.utils.DeviceUtils;
import com.garsadex.sdk.utils.SFLogN;

/**
 * Samsung ClipboardManager hook
 */
public class SamsungClipboardStub extends BaseStub {

    public static SamsungClipboardStub create () {
        return new SamsungClipboardStub();
    }

    private SamsungClipboardStub() {
        super(getClipboardService());
    }

    private static IInterface getClipboardService() {
        // The same support check decides both where the original is read and where the proxy is
        // written, keeping construction and replacement on one path.
        if (DeviceUtils.isSemClipboardSupported()) {
            return ClipboardManager.SamsungSemClipboardManager.getService.call();
        } else {
            return ClipboardManager.SamsungClipboardManager.getServiceEx.call();
        }
    }

    @Override
    public void replaceService() {
        if (DeviceUtils.isSemClipboardSupported()) {
            replaceServiceBinder("semclipboard");
        } else {
            ClipboardManager.SamsungClipboardManager.sServiceEx.set((IInterface) getProxyInterface());
        }
        // Any exception while setting the Ex manager field sends the proxy to the sem manager's
        // field instead; an exception there propagates to the caller.
        try {
            ClipboardManager.SamsungClipboardExManager.sService.set((IInterface) getProxyInterface());
        } catch (Exception e) {
            ClipboardManager.SamsungSemClipboardManager.sService.set((IInterface) getProxyInterface());
        }
    }

    @Override
    public boolean isHooked() {
        SFLogN.info("SansungClipBoardStub", "SansungClipBoard hook");
        if (DeviceUtils.isSemClipboardSupported()) {
            IBinder binder = ServiceManager.getService.call("semclipboard");
            // This stays false when there is no proxy binder, so a null service lookup is not
            // mistaken for a match.
            boolean enable = false;
            if (getProxyBinder() != null)
                enable = binder == getProxyBinder();
            // Both the registered binder and the sem manager's cached service must be the proxy;
            // either one alone gives false.
            return ClipboardManager.SamsungSemClipboardManager.getService.call() == getProxyInterface() && enable;
        } else {
            return ClipboardManager.SamsungClipboardManager.getServiceEx.call() == getProxyInterface();
        }
    }
}
