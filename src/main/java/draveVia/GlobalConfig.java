/*
 * Process-wide static store for the Application, a string parameter map and a key set. getContext
 * returns null until init has run.
 */
package draveVia;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GlobalConfig {

    private static Application application;

    private static Map<String, String> params = new HashMap<>();
    private static Set<String> keys = new HashSet<>();

    /**
     * Removes every occurrence of the marker string; a null config throws NullPointerException.
     */
    public static String removeMarker(String config) {
        return config.replace(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }

    /**
     * A null map is ignored, so the previous map stays, initially an empty HashMap. The map is
     * stored by reference and is not copied.
     */
    public static void setParams(Map<String, String> params) {
        if (params != null) {
            GlobalConfig.params = params;
        }
    }

    public static Map<String, String> getParams() {
        return params;
    }

    /**
     * Returns the live shared set, so changes that callers make are seen by every other caller.
     */
    public static Set<String> getKeys() {
        return keys;
    }
}
