/*
 * Adds no behaviour; it exists so that onCall's getSimpleName tag differs. The private constructor
 * leaves create as the only way to build one.
 */
package com.garsadex.sandbox.business.clipboard;

import com.garsadex.sandbox.clipboard.stub.DefaultClipboardStub;

/** DefaultClipboardHook for ClipboardBusinessCompat; its log lines carry this class's tag. */
public class DefaultClipboardHookCompat extends DefaultClipboardHook {
    public static DefaultClipboardHookCompat create(DefaultClipboardStub stub) {
        return new DefaultClipboardHookCompat(stub);
    }

    private DefaultClipboardHookCompat(DefaultClipboardStub stub) {
        super(stub);
    }
}
