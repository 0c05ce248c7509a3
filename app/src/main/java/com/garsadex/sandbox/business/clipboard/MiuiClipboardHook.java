/*
 * Inherits onCall and initBusiness unchanged; the private constructor limits it to a
 * MiuiClipboardStub.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.clipboard.stub.MiuiClipboardStub;

/** Logs each call made through the MIUI clipboard stub's proxy. */
public class MiuiClipboardHook extends DefaultClipboardHook {
    public static MiuiClipboardHook create(MiuiClipboardStub stub) {
        return new MiuiClipboardHook(stub);
    }

    private MiuiClipboardHook(MiuiClipboardStub stub) {
        super(stub);
    }
}
