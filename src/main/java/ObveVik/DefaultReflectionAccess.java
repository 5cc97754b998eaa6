/*
 * Makes a member accessible with a plain setAccessible(true) call.
 */
package ObveVik;

import java.lang.reflect.AccessibleObject;

final class DefaultReflectionAccess extends ReflectionAccess {
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
