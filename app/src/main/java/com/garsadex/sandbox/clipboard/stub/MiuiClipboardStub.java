/*
 * Looks up the "clipboard" binder when it is constructed and wraps its interface in a BaseStub
 * proxy. replaceService then caches the proxy binder under the same name, and isHooked confirms
 * that lookups now return it.
 */
package com.garsadex.sandbox.clipboard.stub;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.BaseStub;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sandbox.base.mirror.clip.IClipboard;
import com.garsadex.sdk.utils.SFLogN;

/**
 * MIUI ClipboardManager hook: wraps the "clipboard" binder as registered at install time, which
 * after DefaultClipboardStub's install is the default proxy, so calls pass both hooks.
 */
public class MiuiClipboardStub extends BaseStub {
    public static MiuiClipboardStub create() {
        return new MiuiClipboardStub();
    }

    private MiuiClipboardStub() {
        // The service is resolved once, here; a missing binder or asInterface leaves the proxy
        // null, so a later replaceService throws IllegalStateException.
        super(getClipboardService());
    }

    private static IInterface getClipboardService() {
        IBinder binder = ServiceManager.getService.call("clipboard");
        return IClipboard.Stub.asInterface.call(binder);
    }

    @Override
    public void replaceService() {
        replaceServiceBinder("clipboard");
        SFLogN.info("MiuiClipBoardStub", "miui clip replaced");
    }

    @Override
    public boolean isHooked() {
        IBinder binder = ServiceManager.getService.call("clipboard");
        // Identity comparison works because getService reads sCache first, so after the swap it
        // returns the very proxyBinder object.
        return getProxyBinder() != null && binder == getProxyBinder();
    }
}
