/*
 * Looks up a static method once and makes it accessible, swallowing lookup failures as StaticField
 * does. Unlike StaticField, a missing method shows up as a null result, which callers cannot tell
 * apart from a real null return.
 */
package com.garsadex.sandbox.base.mirror;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A static method found by name; when the running Android lacks it, call returns null. */
public final class StaticMethod<T> {
    private final Method method;

    public StaticMethod(String className, String name, Class<?>... parameterTypes) {
        Method found;
        try {
            found = Class.forName(className).getDeclaredMethod(name, parameterTypes);
            found.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            found = null;
        }
        method = found;
    }

    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return (T) method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // An exception thrown by the target is rewrapped with its real cause, so callers catch
            // only IllegalStateException.
            throw new IllegalStateException(e.getCause());
        }
    }
}
