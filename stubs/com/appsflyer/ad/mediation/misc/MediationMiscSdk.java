// Stand-in for AppsFlyer's MediationMiscSdk (ad SDK, not served): keeps what it is given and reports icon readiness from what was loaded.
package com.appsflyer.ad.mediation.misc;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediationMiscSdk {
    // What the SDK was given, readable by tests.
    public static Application application;
    public static Map<String, String> mediationIds;
    public static boolean isNewDay;
    public static Activity activity;
    public static Object sdkPriority;
    public static JSONArray iconAdConfig;
    // Every call in order, as "name(arg, ...)".
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private static final Set<String> loadedIcons = new HashSet<>();

    private MediationMiscSdk() {
    }

    public static synchronized void init(Application app, Map<String, String> ids, boolean newDay) {
        record("init", app, ids, newDay);
        application = app;
        mediationIds = ids;
        isNewDay = newDay;
    }

    public static synchronized void init(Activity act) {
        record("init", act);
        activity = act;
    }

    public static synchronized void setSdkPriority(JSONArray priority) {
        record("setSdkPriority", priority);
        sdkPriority = priority;
    }

    public static synchronized void setSdkPriority(List<Map<String, Object>> priority) {
        record("setSdkPriority", priority);
        sdkPriority = priority;
    }

    public static synchronized void setIconAdConfig(JSONArray config) {
        record("setIconAdConfig", config);
        iconAdConfig = config;
    }

    public static synchronized void adFlyShowIconAd(String name, int x, int y, int width, int height,
            boolean isCircle) {
        record("adFlyShowIconAd", name, x, y, width, height, isCircle);
    }

    public static synchronized void adFlyHideIconAd(String name) {
        record("adFlyHideIconAd", name);
    }

    public static synchronized void okSpinLoadIconAd(String name) {
        record("okSpinLoadIconAd", name);
        if (!TextUtils.isEmpty(name)) {
            loadedIcons.add(name);
        }
    }

    public static synchronized boolean okSpinIsIconReady(String name) {
        return loadedIcons.contains(name);
    }

    public static synchronized void okSpinShowIconAd(String name, int x, int y, int width, int height) {
        record("okSpinShowIconAd", name, x, y, width, height);
    }

    public static synchronized void okSpinHideIconAd(String name) {
        record("okSpinHideIconAd", name);
    }

    // The interactive page needs no preload, only an activity to open in.
    public static synchronized boolean okSpinIsInteractiveReady(String name) {
        return activity != null && !TextUtils.isEmpty(name);
    }

    public static synchronized void okSpinOpenInteractive(String name) {
        record("okSpinOpenInteractive", name);
    }

    public static synchronized void flatAdsShowIconAd(String name, int x, int y, int width, int height) {
        record("flatAdsShowIconAd", name, x, y, width, height);
    }

    public static synchronized void flatAdsHideIconAd(String name) {
        record("flatAdsHideIconAd", name);
    }

    private static void record(String method, Object... args) {
        StringBuilder call = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(", ");
            }
            call.append(args[i]);
        }
        calls.add(call.append(')').toString());
    }
}
