/*
 * Makes reflective members accessible through a helper object that is looked up by name, and falls
 * back to setAccessible when that route is unavailable or fails. The constructor resolves the
 * helper and the field once. getUnsafe also records the loaded class in the static unsafeClass,
 * which makeAccessibleWithUnsafe needs, so those lookups must run first.
 */
package ObveVik;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

import com.google.gson.JsonIOException;

final class UnsafeReflectionAccess extends ReflectionAccess {
    private final Object theUnsafe;
    private final Field overrideField;
    private static Class unsafeClass;

    public UnsafeReflectionAccess() {
        this.theUnsafe = getUnsafe();
        this.overrideField = getOverrideField();
    }

    /**
     * Reaches setAccessible only when the helper route returned false; a SecurityException there
     * is rethrown as a JsonIOException that names the object and keeps the cause.
     */
    public void makeAccessible(AccessibleObject ao) {
        if (!this.makeAccessibleWithUnsafe(ao)) {
            try {
                ao.setAccessible(true);
            } catch (SecurityException e) {
                throw new JsonIOException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + ao + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), e);
            }
        }
    }

    boolean makeAccessibleWithUnsafe(AccessibleObject ao) {
        if (this.theUnsafe != null && this.overrideField != null) {
            try {
                // Gets a long for overrideField from the helper, then passes the target, that long
                // and true to a second helper method; any reflective failure yields false instead
                // of an exception.
                long override = (Long)unsafeClass.getMethod(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), Field.class).invoke(this.theUnsafe, this.overrideField);
                unsafeClass.getMethod(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), Object.class, Long.TYPE, Boolean.TYPE).invoke(this.theUnsafe, ao, override, true);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    private static Object getUnsafe() {
        try {
            // Sets the shared class before the later steps run, so it stays set even if they fail;
            // any exception returns null and disables the helper route.
            unsafeClass = Class.forName(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            Field f = unsafeClass.getDeclaredField(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Field getOverrideField() {
        try {
            // Catches only a missing field; null then makes makeAccessibleWithUnsafe return false.
            return AccessibleObject.class.getDeclaredField(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
