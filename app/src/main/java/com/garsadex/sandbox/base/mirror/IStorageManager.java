/*
 * Holds resolved asInterface methods for the two storage stub class names. Only the class present
 * on the running release resolves; the other one's call returns null, so a caller can try both.
 */
package com.garsadex.sandbox.base.mirror;

import android.os.IBinder;
import android.os.IInterface;

/** The storage ("mount") service interface: IMountService before Oreo, IStorageManager from Oreo on. */
public final class IStorageManager {
    private IStorageManager() {
    }

    public static final class MountServiceStub {
        public static final StaticMethod<IInterface> asInterface =
                new StaticMethod<>("android.os.storage.IMountService$Stub", "asInterface", IBinder.class);

        private MountServiceStub() {
        }
    }

    public static final class Stub {
        public static final StaticMethod<IInterface> asInterface =
                new StaticMethod<>("android.os.storage.IStorageManager$Stub", "asInterface", IBinder.class);

        private Stub() {
        }
    }
}
