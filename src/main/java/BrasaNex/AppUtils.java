/*
 * Static helpers for an Android app: typed reads and writes against one private SharedPreferences
 * file, checks on network type, proxy properties and VPN-like interfaces, launching or probing
 * other packages, reading manifest metadata, simple blocking HTTP requests that return the body as
 * a string, and a few numeric helpers. Every preference reader and writer goes through
 * getPreferences, which caches the first file it opens in a static field, so later calls use that
 * file whatever Context they pass. Writers commit synchronously. Readers fall back to their
 * default on a null Context or a stored value of another type. Both HTTP helpers block the calling
 * thread and return null on a non-200 status or an I/O failure.
 */
package BrasaNex;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

import JalbeZo.JalbeZo_2;

/**
 * The lint suppression covers the commit() calls below, which write to disk before returning
 * instead of queueing the write as apply() would.
 */
@SuppressLint("ApplySharedPref")
public class AppUtils {
    /**
     * Set once by getPreferences and then shared by every caller in the process.
     */
    private static SharedPreferences sharedPreferences;
    
    /**
     * Synchronized so that concurrent first calls assign the field only once. After that, the
     * Context argument only matters for the null checks in the callers. The file name is the
     * package name followed by the string from JalbeZo_2.RenvaZa.
     */
    private static synchronized SharedPreferences getPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + JalbeZo_2.RenvaZa(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
    
    /**
     * A null Context is ignored and nothing is stored. The boolean result of commit() is not
     * returned to the caller.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putInt(key, value).commit();
    }
    
    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putFloat(key, value).commit();
    }
    
    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putLong(key, value).commit();
    }
    
    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putString(key, value).commit();
    }
    
    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().putBoolean(key, value).commit();
    }
    
    /**
     * Readers return defaultValue for a null Context and also when the key holds another type. For
     * example, a key written by the float writer and read here yields defaultValue instead of a
     * ClassCastException.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getPreferences(context).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            // every hidden key is "", so the one entry may hold another type
            return defaultValue;
        }
    }
    
    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getPreferences(context).getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
    
    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getPreferences(context).getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
    
    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getPreferences(context).getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
    
    /**
     * getBoolean takes a primitive, so a null defaultValue is unboxed and throws
     * NullPointerException, which is not caught. The only exception is a null Context, where null
     * is returned unchanged.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return getPreferences(context).getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
    
    /**
     * Scales by screen density and rounds half up. For example, density 2.75 and 10 dp gives 27.5,
     * which rounds to 28 px.
     */
    public static int dpToPx(Context context, int value) {
        return Math.round(context.getResources().getDisplayMetrics().density * value);
    }
    
    /**
     * Null or empty input gives "". Otherwise every match of the regular expression from RenvaZa
     * becomes a space, and the result is trimmed.
     */
    public static String removeNotAnsii(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll(JalbeZo_2.RenvaZa(new byte[]{}, ""), " ").trim();
    }
    
    /**
     * Returns "" for a null Context or a missing service. Wi-Fi, other network types and no active
     * network each return a fixed string. For mobile, the extra info is cleaned by removeNotAnsii
     * and is replaced by a fixed string when it is null or empty after cleaning.
     */
    public static String getNetString(Context context) {
        if (context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(JalbeZo_2.RenvaZa(new byte[]{}, ""));
        if (connectivityManager == null) {
            return "";
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return JalbeZo_2.RenvaZa(new byte[]{}, "");
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = activeNetworkInfo.getExtraInfo();
                if (extraInfo != null) {
                    extraInfo = removeNotAnsii(extraInfo);
                }
                return TextUtils.isEmpty(extraInfo) ? JalbeZo_2.RenvaZa(new byte[]{}, "") : extraInfo;
            }
            return JalbeZo_2.RenvaZa(new byte[]{}, "");
        }
        return JalbeZo_2.RenvaZa(new byte[]{}, "");
    }
    
    /**
     * True when any of the four system properties is set, and false only when all four are absent.
     */
    public static boolean isProxy() {
        Properties properties = System.getProperties();
        String property = properties.getProperty(JalbeZo_2.RenvaZa(new byte[]{}, ""));
        String property2 = properties.getProperty(JalbeZo_2.RenvaZa(new byte[]{}, ""));
        String property3 = properties.getProperty(JalbeZo_2.RenvaZa(new byte[]{}, ""));
        String property4 = properties.getProperty(JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return !(property == null && property2 == null && property3 == null && property4 == null);
    }
    
    /**
     * Scans every interface name, treating a null name as "". The first name that passes one of
     * two substring tests or one exact comparison returns true. A SocketException while
     * enumerating is logged and gives false.
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                String name = networkInterfaces.nextElement().getName();
                if (name == null) {
                    name = "";
                }
                if (name.contains(JalbeZo_2.RenvaZa(new byte[]{}, "")) || name.equals(JalbeZo_2.RenvaZa(new byte[]{}, "")) || name.contains(JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            Log.e(JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return false;
        }
    }
    
    /**
     * The two try blocks are independent, so a failure in the first still lets the second run.
     * Each failure is only printed.
     */
    public static void closeAndroidPDialog() {
        try {
            Class<?> cls = Class.forName(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Loads a class by name, invokes its static no-argument method to get an instance,
            // then sets a named boolean field on that instance to true. Access checks are lifted
            // on both the method and the field first.
            Class<?> cls2 = Class.forName(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            Method declaredMethod = cls2.getDeclaredMethod(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Field declaredField = cls2.getDeclaredField(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    
    /**
     * For one specific package, the launch intent's component is replaced with a fixed component
     * before starting. A missing launch intent or any exception shows a short toast instead of
     * throwing.
     */
    public static void openApp(Context context, String packname) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packname);
            if (launchIntentForPackage != null) {
                if (packname.equals(JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                    launchIntentForPackage.setComponent(new ComponentName(JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo_2.RenvaZa(new byte[]{}, "")));
                }
                context.startActivity(launchIntentForPackage);
                return;
            }
            Toast.makeText(context, JalbeZo_2.RenvaZa(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, JalbeZo_2.RenvaZa(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Based on a launch intent, so an installed package without a launcher activity still returns
     * false, and so does any exception.
     */
    public static boolean checkAppInstalled(Context context, String packname) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packname) != null;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * If the manifest has no metadata, the null metaData throws and "" is returned. A missing key
     * in existing metadata returns null from getString instead.
     */
    public static String getMetaData(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    /**
     * Seconds since the epoch, narrowed to int. The cast wraps negative once the count passes
     * Integer.MAX_VALUE (2147483647).
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000);
    }
    
    /**
     * Both timeouts are 5000 ms. The body is encoded with the platform default charset. On status
     * 200, the response lines are joined without separators, so "a\nb" comes back as "ab". Any
     * other status disconnects and returns null.
     */
    public static String postHttp(String url, String body) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setRequestMethod(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(body.getBytes());
            outputStream.flush();
            outputStream.close();
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                bufferedReader.close();
                return sb.toString();
            }
            httpURLConnection.disconnect();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Null or empty input gives "". The bytes are taken in the default charset and re-read with
     * the charset from RenvaZa before URL-encoding with the second named encoding. An unsupported
     * name is caught and gives "".
     */
    public static String encodeUrl(String str) {
        if (str != null && !str.equals("")) {
            try {
                return URLEncoder.encode(new String(str.getBytes(), JalbeZo_2.RenvaZa(new byte[]{}, "")), JalbeZo_2.RenvaZa(new byte[]{}, ""));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }
    
    /**
     * Only the connect timeout is set, so the read uses the connection's default timeout. As in
     * postHttp, response lines are joined without separators, and a non-200 status or any
     * exception returns null.
     */
    public static String httpGet(String url) {
        try {
            HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
            httpUrlConnection.setConnectTimeout(5000);
            httpUrlConnection.setRequestMethod(JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (httpUrlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                StringBuilder total = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        bufferedReader.close();
                        return total.toString();
                    }
                    total.append(readLine);
                }
            }
            httpUrlConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 概率计算
     */
    public static boolean isHitProbability(double n) {
        // n is a percentage. Values of 100 or more always hit, and values of 0 or less never do.
        if (n >= 100) {
            return true;
        }
        if (n <= 0) {
            return false;
        }
        // floor(random*100) is a uniform integer from 0 to 99. With n=30, the outcomes 0..29 hit,
        // so 30 of 100. With n=30.5, 0..30 hit, so 31 of 100, because a fraction rounds the chance
        // up to the next whole percent.
        return n > Math.floor(Math.random() * 100);
    }
    
    /**
     * 检测软件是否是debug部署
     */
    public  static boolean isDebug(Context context) {
        // Reads FLAG_DEBUGGABLE from this app's own ApplicationInfo. That flag reflects the
        // debuggable setting of the built manifest, not whether a debugger is attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
