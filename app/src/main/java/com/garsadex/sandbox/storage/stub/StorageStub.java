/*
 * Wraps the storage service registered as "mount" so the sandbox proxy can stand in for it. The
 * interface is obtained through IStorageManager.Stub from Oreo on and through the older mount
 * service stub below. Both replacement and the hook check work only on the "mount" binder in
 * ServiceManager.
 */
package com.garsadex.sandbox.storage.stub;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.BaseStub;
import com.garsadex.sandbox.base.mirror.IStorageManager;
import com.garsadex.sandbox.base.mirror.ServiceManager;
import com.garsadex.sdk.utils.DeviceUtils;

public class StorageStub extends BaseStub {
    public static StorageStub create() {
        return new StorageStub();
    }

    private StorageStub() {
        super(getStorageService());
    }

    public static IInterface getStorageService() {
        // The binder is looked up under the same name on every version; only the stub class used
        // to wrap it differs.
        IBinder binder = ServiceManager.getService.call("mount");
        if (DeviceUtils.isAtLeastOreo()) {
            return IStorageManager.Stub.asInterface.call(binder);
        } else {
            return IStorageManager.MountServiceStub.asInterface.call(binder);
        }
    }

    @Override
    public void replaceService() {
        replaceServiceBinder("mount");
    }

    @Override
    public boolean isHooked() {
        IBinder binder = ServiceManager.getService.call("mount");
        // Without a proxy binder the result stays false, so a null lookup never counts as hooked.
        boolean enable = false;
        if (getProxyBinder() != null) {
            // Both version branches make the same identity comparison, so the result does not
            // depend on the Android version.
            if (DeviceUtils.isAtLeastOreo()) {
                enable = binder == getProxyBinder();
            } else {
                enable = binder == getProxyBinder();
            }
        }
        return enable;
    }
}
