/*
 * Wraps the platform clipboard service so the sandbox's proxy can replace it, choosing the access
 * path by Android version. From Oreo on, it fetches the "clipboard" binder from ServiceManager and
 * swaps that binder. Below Oreo, it reads and overwrites the static service held by
 * ClipboardManager. isHooked inspects the same location that replaceService writes, so the two
 * branches must change together.
 */
package com.garsadex.sandbox.clipboard.stub;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.BaseStub;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sandbox.base.mirror.clip.ClipboardManager;
import com.garsadex.sandbox.base.mirror.clip.IClipboard;
import com.garsadex.sdk.utils.DeviceUtils;
import com.garsadex.sdk.utils.SFLogN;

/**
 * Default ClipboardManager hook
 */
public class DefaultClipboardStub extends BaseStub {
    public static DefaultClipboardStub create() {
        return new DefaultClipboardStub();
    }

    private DefaultClipboardStub() {
        // The real service is fetched by a static helper because only static calls may run before
        // the superclass constructor.
        super(getClipboardService());
    }

    public static IInterface getClipboardService() {
        if (DeviceUtils.isAtLeastOreo()) {
            IBinder binder = ServiceManager.getService.call("clipboard");
            return IClipboard.Stub.asInterface.call(binder);
        } else {
            return ClipboardManager.ClipboardManagerDefault.getService.call();
        }
    }

    @Override
    public void replaceService() {
        if (DeviceUtils.isAtLeastOreo()) {
            replaceServiceBinder("clipboard");
            SFLogN.info("DefaultClipBoardStub", "default clip replace above 8.0");
        } else {
            ClipboardManager.ClipboardManagerDefault.sService.set((IInterface) getProxyInterface());
            SFLogN.info("DefaultClipBoardStub", "default clip replace below 8.0");
        }
    }

    @Override
    public boolean isHooked() {
        if (DeviceUtils.isAtLeastOreo()) {
            IBinder binder = ServiceManager.getService.call("clipboard");
            // A null proxy binder counts as not hooked; otherwise a null lookup would equal a null
            // proxy and report true.
            return  getProxyBinder() != null && binder == getProxyBinder();
        } else {
            // This compares by identity, so any other object in the static field, including the
            // restored original, reports false.
            return ClipboardManager.ClipboardManagerDefault.getService.call() == getProxyInterface();
        }
    }
}
