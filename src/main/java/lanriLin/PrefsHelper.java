/*
 * Reads and writes typed values in one SharedPreferences file, and reads package details: the
 * debuggable flag, the version code and manifest meta-data. Every preference call goes through
 * getPrefs, which opens the file once and caches it in a static field. Writes use commit, and a
 * null context makes a write do nothing and a read return the caller's default.
 */
package lanriLin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Helper class to set/get values to SharedPreferences easily
 */
@SuppressLint("ApplySharedPref")
public class PrefsHelper {

    private static SharedPreferences prefs;

    /**
     * Synchronized so two first calls cannot race to open the file. The context given on the first
     * call fixes the file for the rest of the process. The file name is the package name followed
     * by the string RenvaZa returns.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * commit blocks until the value is stored, so the write has finished when this returns.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) return;
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) return;
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) return;
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) return;
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) return;
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns defValue both for a null context and when the key has never been written.
     */
    public static int getByKey(Context context, String key, int defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getInt(key, defValue);
    }

    public static float getByKey(Context context, String key, float defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getFloat(key, defValue);
    }

    public static long getByKey(Context context, String key, long defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getLong(key, defValue);
    }

    public static String getByKey(Context context, String key, String defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getString(key, defValue);
    }

    /**
     * defValue is unboxed to boolean for the lookup, so it must not be null.
     */
    public static Boolean getByKey(Context context, String key, Boolean defValue) {
        if (context == null) return defValue;
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application flags; the context is not
     * null-checked here.
     */
    public static boolean isDebug(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    /**
     * The value goes through String and parseInt, so a code of 42 becomes "42" and then 42. A long
     * code beyond the int range makes parseInt throw NumberFormatException.
     */
    public static int getVerCode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            return Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
    }

    /**
     * Flags of 0 ask for no optional fields. Returns null, after printing the stack trace, if the
     * package cannot be found.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return packageInfo;
    }


    /**
     * Returns "" when the lookup throws, which includes an app with no meta-data bundle. Returns
     * null when the bundle exists but holds no string under key.
     */
    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            value = aBundle.getString(key);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
