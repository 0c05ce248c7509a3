package com.garsadex.sandbox.base.mirror;

import android.os.IBinder;
import android.os.IInterface;

/** The storage ("mount") service interface: IMountService before Oreo, IStorageManager from Oreo on. */
public final class IStorageManager {
    private IStorageManager() {
    }

    public static final class V26 {
        public static final StaticMethod<IInterface> asInterface =
                new StaticMethod<>("android.os.storage.IMountService$Stub", "asInterface", IBinder.class);

        private V26() {
        }
    }

    public static final class V28 {
        public static final StaticMethod<IInterface> asInterface =
                new StaticMethod<>("android.os.storage.IStorageManager$Stub", "asInterface", IBinder.class);

        private V28() {
        }
    }
}
