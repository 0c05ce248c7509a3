/*
 * Has no CallHook of its own. initBusiness points its stub at a DefaultClipboardHook, so calls
 * through both stubs are logged by that one hook.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.clipboard.stub.SamsungClipboardStub;
import com.garsadex.sandbox.common.BaseBusiness;

/** Sends each call made through the Samsung clipboard stub's proxy through the default hook. */
public class SamsungClipboardHook extends BaseBusiness {
    public static SamsungClipboardHook create(DefaultClipboardHook defaultHook, SamsungClipboardStub stub) {
        return new SamsungClipboardHook(defaultHook, stub);
    }

    private final DefaultClipboardHook defaultHook;
    private final SamsungClipboardStub stub;

    protected SamsungClipboardHook(DefaultClipboardHook defaultHook, SamsungClipboardStub stub) {
        this.defaultHook = defaultHook;
        this.stub = stub;
    }

    @Override
    public void initBusiness() {
        // defaultHook's own initBusiness is not called here; it must be started separately to
        // watch its own stub.
        stub.setCallHook(defaultHook);
    }
}
