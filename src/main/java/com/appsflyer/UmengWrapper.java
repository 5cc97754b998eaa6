/*
 * Stores the application and key at init, then forwards activity resume and pause, and error
 * reports, to MobclickAgent. reportError uses the stored application, so init has to run before
 * it.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;

// Umeng session wrapper
public class UmengWrapper {

    private static Application application;
    private static String appKey;

    public static void init(Application app, String key) {
        application = app;
        appKey = key;
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void reportError(String error) {
        MobclickAgent.reportError(application, error);
    }
}
