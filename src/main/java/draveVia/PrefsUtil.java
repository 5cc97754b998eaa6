/*
 * Typed helpers around one lazily created SharedPreferences file, plus JSONObject put helpers that
 * print any JSONException and swallow it. Every prefs read and write accepts a null Context:
 * writes then do nothing, and reads return the default the caller passed. Writes go through
 * commit, so each call blocks until the value has been written to disk. All helpers share the
 * single cached prefs instance.
 */
package draveVia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class PrefsUtil {

    /**
     * Cached after the first successful getPrefs call; any Context passed later is used only for
     * the null check and does not change which file is used.
     */
    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls create the instance only once. The file name is
     * the package name plus a fixed suffix, opened in private mode.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }


    /**
     * commit runs synchronously and its boolean result is dropped, so a failed write is not
     * reported to the caller.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns the stored int, or the default if the key is absent; getInt throws
     * ClassCastException when the key holds a value of another type.
     */
    public static int getByKey(Context context, String key, int value) {
        if (context == null) {
            return value;
        }
        return getPrefs(context).getInt(key, value);
    }

    public static float getByKey(Context context, String key, float value) {
        if (context == null) {
            return value;
        }
        return getPrefs(context).getFloat(key, value);
    }

    public static long getByKey(Context context, String key, long value) {
        if (context == null) {
            return value;
        }
        return getPrefs(context).getLong(key, value);
    }

    public static String getByKey(Context context, String key, String value) {
        if (context == null) {
            return value;
        }
        return getPrefs(context).getString(key, value);
    }

    /**
     * The Boolean default is unboxed for getBoolean, so a null default throws NullPointerException
     * when context is non-null. With a null context, that same null is returned unchanged.
     */
    public static Boolean getByKey(Context context, String key, Boolean value) {
        if (context == null) {
            return value;
        }
        return getPrefs(context).getBoolean(key, value);
    }

    /**
     * Unlike the other helpers, this one does not check for null: a null context throws
     * NullPointerException. The result is true only when the FLAG_DEBUGGABLE bit is set.
     */
    public static boolean isDebug(Context context){
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A null category makes put throw JSONException, which is printed, and obj is left unchanged.
     * A null data removes the category from obj.
     */
    public static void putJson(JSONObject obj, String category, Object data) {
        try {
            obj.put(category, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String category, String data) {
        try {
            obj.put(category, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String category, boolean data) {
        try {
            obj.put(category, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String category, long data) {
        try {
            obj.put(category, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJson(JSONObject obj, String category, int data) {
        try {
            obj.put(category, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A NaN or infinite value makes put throw. For example, putJson(obj, "r", 0.0 / 0) prints the
     * exception and leaves obj unchanged.
     */
    public static void putJson(JSONObject obj, String category, double data) {
        try {
            obj.put(category, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
