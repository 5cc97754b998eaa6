/*
 * Supplies one process-wide way to make reflective members accessible, chosen once when the class
 * loads. Runtimes below major version 9 use plain setAccessible, and newer ones use the
 * helper-based variant.
 */
package ObveVik;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccess {
    private static final ReflectionAccess INSTANCE;

    public static ReflectionAccess get() {
        return INSTANCE;
    }

    public abstract void makeAccessible(AccessibleObject object);

    static {
        INSTANCE = JavaVersion.getMajorJavaVersion() < 9 ? new DefaultReflectionAccess() : new UnsafeReflectionAccess();
    }
}
