/*
 * Builds, from one service interface object, a dynamic proxy that reports each call to a
 * replaceable CallHook and then runs it on the real object. replaceServiceBinder makes the proxy
 * reachable by caching a wrapping binder in ServiceManager.sCache. Subclasses call it from
 * replaceService and decide in isHooked whether the swap took. The hook may be set or changed at
 * any time, before or after installation, and is read again on every call.
 */
package com.garsadex.sandbox.base;

import android.os.IBinder;
import android.os.IInterface;

import com.garsadex.sandbox.base.mirror.ServiceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Wraps a system service in a proxy that forwards every call to the original, after telling the
 * attached hook. Subclasses put the proxy where the app looks the service up.
 */
public abstract class BaseStub {
    /** Told of each service call before it goes on to the original. */
    public interface CallHook {
        void onCall(Method method);
    }

    private final IInterface service;
    private final Object proxyInterface;
    private IBinder proxyBinder;
    /**
     * Volatile so that a hook set on one thread is seen by calls running on binder or other
     * threads.
     */
    private volatile CallHook hook;

    protected BaseStub(IInterface service) {
        this.service = service;
        // The proxy uses the service's own class loader and implements every interface found along
        // its class chain, so casting it to the service interface works.
        proxyInterface = service == null ? null : Proxy.newProxyInstance(
                service.getClass().getClassLoader(), interfacesOf(service.getClass()), this::forward);
    }

    public abstract void replaceService();

    public abstract boolean isHooked();

    /** The proxy over the service, or null when there was no service to wrap. */
    public Object getProxyInterface() {
        return proxyInterface;
    }

    /** The binder replaceServiceBinder put in ServiceManager's cache, or null before that. */
    public IBinder getProxyBinder() {
        return proxyBinder;
    }

    public void setCallHook(CallHook hook) {
        this.hook = hook;
    }

    /**
     * Caches, under the service's name, a binder that forwards to the registered one but whose
     * queryLocalInterface hands out the proxy, so asInterface(getService(name)) returns the proxy.
     */
    protected void replaceServiceBinder(String name) {
        IBinder original = ServiceManager.getService.call(name);
        // ServiceManager.getService.call returns null both when the service is absent and when the
        // method cannot be found, so both cases end here.
        if (proxyInterface == null || original == null) {
            throw new IllegalStateException("no " + name + " service to replace");
        }
        // Any IBinder call except queryLocalInterface, for example transact, goes to the original
        // binder, so raw binder traffic is not hooked.
        proxyBinder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(),
                new Class<?>[] {IBinder.class}, (proxy, method, args) ->
                        "queryLocalInterface".equals(method.getName())
                                ? proxyInterface : invoke(original, method, args));
        // sCache.get() throws IllegalStateException when the field cannot be found, and in that
        // case proxyBinder is already set but not installed.
        ServiceManager.sCache.get().put(name, proxyBinder);
    }

    private Object forward(Object proxy, Method method, Object[] args) throws Throwable {
        CallHook current = hook;
        // Methods declared by Object, such as toString or hashCode, skip the hook so that logging
        // or hashing the proxy does not report calls.
        if (current != null && method.getDeclaringClass() != Object.class) {
            current.onCall(method);
        }
        return invoke(service, method, args);
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwrapping the cause lets callers see the service's own exception, such as
            // RemoteException, instead of InvocationTargetException.
            throw e.getCause();
        }
    }

    private static Class<?>[] interfacesOf(Class<?> type) {
        Set<Class<?>> all = new LinkedHashSet<>();
        // getInterfaces returns only the interfaces a class declares directly, so the loop climbs
        // the superclasses; the LinkedHashSet removes repeats and keeps their order.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Collections.addAll(all, c.getInterfaces());
        }
        return all.toArray(new Class<?>[0]);
    }
}
