/*
 * Forwards verbose and debug logs and the debug switch to LogUtils, while error logs go straight
 * to android.util.Log.
 */
package com.appsflyer;

import android.util.Log;

import zalraTo.LogUtils;

public class DebugLog {

    public static boolean getDebug() {
        return LogUtils.getDebug();
    }

    public static void v(String tag, String msg) {
        LogUtils.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
