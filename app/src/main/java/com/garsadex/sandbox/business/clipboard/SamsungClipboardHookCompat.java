/*
 * The constructor takes only DefaultClipboardHookCompat, so logs from this stub always carry the
 * Compat tag. The private constructor leaves create as the only way in.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.clipboard.stub.SamsungClipboardStub;

/** SamsungClipboardHook for ClipboardBusinessCompat, passing calls to the Compat default hook. */
public class SamsungClipboardHookCompat extends SamsungClipboardHook {
    public static SamsungClipboardHookCompat create(DefaultClipboardHookCompat defaultHook,
            SamsungClipboardStub stub) {
        return new SamsungClipboardHookCompat(defaultHook, stub);
    }

    private SamsungClipboardHookCompat(DefaultClipboardHookCompat defaultHook, SamsungClipboardStub stub) {
        super(defaultHook, stub);
    }
}
