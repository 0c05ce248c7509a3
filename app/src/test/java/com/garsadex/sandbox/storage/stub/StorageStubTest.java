/*
 * Checks that StorageStub.replaceService puts its proxy binder into ServiceManager's private
 * static sCache under the "mount" key, read here by reflection. Under Robolectric,
 * ServiceManager.getService still returns a different binder, and the stub reports itself as not
 * hooked.
 */
package com.garsadex.sandbox.storage.stub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.os.IBinder;
import android.os.ServiceManager;
import android.os.storage.IStorageManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StorageStubTest {
    @Test
    public void replaceServiceCachesTheProxyButRobolectricKeepsServingTheOriginal() {
        StorageStub stub = StorageStub.create();

        stub.replaceService();

        // sCache is private, so ReflectionHelpers reads the static map directly; the proxy
        // interface must be exactly what asInterface derives from the cached binder.
        Map<String, IBinder> cache = ReflectionHelpers.getStaticField(ServiceManager.class, "sCache");
        IBinder cached = cache.get("mount");
        assertSame(stub.getProxyBinder(), cached);
        assertSame(stub.getProxyInterface(), IStorageManager.Stub.asInterface(cached));
        assertNotSame(cached, ServiceManager.getService("mount"));
        assertFalse(stub.isHooked());
    }
}
