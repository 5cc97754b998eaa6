package ObveVik;

import CjA9Djr_flower.draveVia_2;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccess {
    private static final ReflectionAccess INSTANCE;

    public static ReflectionAccess get() {
        return INSTANCE;
    }

    public abstract void makeAccessible(AccessibleObject object);

    static {
        INSTANCE = draveVia_2.getMajorJavaVersion() < 9 ? new DefaultReflectionAccess() : new UnsafeReflectionAccess();
    }
}
