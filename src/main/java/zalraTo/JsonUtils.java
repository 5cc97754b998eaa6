/*
 * Typed getters for org.json objects that return the caller's default instead of throwing. Each
 * one checks has(key) and then reads the value with the matching getter; any exception, including
 * a value that cannot be coerced or a null obj, yields defValue. For example, getInt on {"n":"5"}
 * returns 5 because org.json coerces numeric strings, while {"n":"x"} returns the default.
 */
package zalraTo;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    public static int getInt(JSONObject obj, String key, int defValue) {
        try {
            // has(key) is also true when the value is JSONObject.NULL; getInt then throws, and the
            // default is returned.
            if (obj.has(key)) {
                return obj.getInt(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static long getLong(JSONObject obj, String key, long defValue) {
        try {
            if (obj.has(key)) {
                return obj.getLong(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static double getDouble(JSONObject obj, String key, double defValue) {
        try {
            if (obj.has(key)) {
                return obj.getDouble(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean defValue) {
        try {
            if (obj.has(key)) {
                return obj.getBoolean(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static String getString(JSONObject obj, String key, String defValue) {
        try {
            if (obj.has(key)) {
                // getString coerces non-string values to text, so a stored number 5 comes back as
                // "5".
                return obj.getString(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static JSONArray getJSONArray(JSONObject obj, String key, JSONArray defValue) {
        try {
            if (obj.has(key)) {
                return obj.getJSONArray(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }

    public static JSONObject getJSONObject(JSONObject obj, String key, JSONObject defValue) {
        try {
            if (obj.has(key)) {
                return obj.getJSONObject(key);
            }
        } catch (Exception ignored) {

        }
        return defValue;
    }
}
