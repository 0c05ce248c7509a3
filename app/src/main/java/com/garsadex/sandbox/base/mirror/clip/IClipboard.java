/*
 * Resolves IClipboard.Stub.asInterface, which turns the "clipboard" binder into the interface
 * MiuiClipboardStub wraps. On a release without it, the call returns null.
 */
package com.garsadex.sandbox.base.mirror.clip;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.mirror.StaticMethod;

/** android.content.IClipboard */
public final class IClipboard {
    private IClipboard() {
    }

    public static final class Stub {
        public static final StaticMethod<IInterface> asInterface =
                new StaticMethod<>("android.content.IClipboard$Stub", "asInterface", IBinder.class);

        private Stub() {
        }
    }
}
