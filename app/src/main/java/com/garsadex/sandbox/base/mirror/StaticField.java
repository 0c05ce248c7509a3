/*
 * Looks up a static field once, when it is constructed, and makes it accessible. Any lookup
 * failure, such as a missing class or a blocked hidden API, is caught so that static initializers
 * holding these objects never fail. Only a later get or set reports the failure.
 */
package com.garsadex.sandbox.base.mirror;

import java.lang.reflect.Field;

/** A static field found by name; when the running Android lacks it, get and set throw IllegalStateException. */
public final class StaticField<T> {
    private final String name;
    private final Field field;

    public StaticField(String className, String name) {
        // The full name is kept only for the message thrown by checked.
        this.name = className + "." + name;
        Field found;
        try {
            found = Class.forName(className).getDeclaredField(name);
            found.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            found = null;
        }
        field = found;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        try {
            // The null receiver works because the field is static; the unchecked cast means a
            // wrong T fails only where the value is used.
            return (T) checked().get(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(T value) {
        try {
            checked().set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field checked() {
        if (field == null) {
            throw new IllegalStateException(name + " is missing");
        }
        return field;
    }
}
