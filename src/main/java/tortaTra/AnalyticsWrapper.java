/*
 * Static pass-through to Analytics: each method hands its arguments unchanged to the Analytics
 * method with the same name and parameters. It keeps no state and adds no checks, so behaviour,
 * call order and failures are those of Analytics.
 */
package tortaTra;

import android.app.Application;

import java.util.Map;

import org.json.JSONObject;

/**
 * Static entry the SDK calls for reporting; hands every call on to {@link Analytics}.
 */
public class AnalyticsWrapper {

    public static void init(Application context) {
        Analytics.init(context);
    }

    public static void init(Application context, String mode) {
        Analytics.init(context, mode);
    }

    public static void setLogDebug(boolean logDebug) {
        Analytics.setLogDebug(logDebug);
    }

    public static void onLoginSuccess(String uniqueid, String userid) {
        Analytics.onLoginSuccess(uniqueid, userid);
    }

    public static void setState(boolean state) {
        Analytics.setState(state);
    }

    /**
     * The logEvent overloads differ in payload type (int, String, Map or JSONObject) and in the
     * flush and useMap flags. Each binds to the Analytics overload with the same signature, so
     * changing a parameter type here can send the call to a different overload.
     */
    public static void logEvent(String key, int value, boolean flush) {
        Analytics.logEvent(key, value, flush);
    }

    public static void logEvent(String name, String value, boolean flush) {
        Analytics.logEvent(name, value, flush);
    }

    public static void logEvent(String key, Map<String, Object> maps) {
        Analytics.logEvent(key, maps);
    }

    public static void logEvent(String key, Map<String, Object> maps, boolean flush) {
        Analytics.logEvent(key, maps, flush);
    }

    public static void logEvent(String key, Map<String, Object> maps, boolean flush, boolean useMap) {
        Analytics.logEvent(key, maps, flush, useMap);
    }

    public static void logEvent(String key, JSONObject jsonObject) {
        Analytics.logEvent(key, jsonObject);
    }

    public static void logEvent(String key, JSONObject jsonObject, boolean flush) {
        Analytics.logEvent(key, jsonObject, flush);
    }

    /**
     * Nine strings and a double are forwarded in order. The strings are interchangeable by type,
     * so swapping two of them would still compile but mislabel the event.
     */
    public static void logEvent(String cat, String action, String lab, String val, String page, double pagetime, String dimKey1, String dimVal1, String dimKey2, String dimVal2) {
        Analytics.logEvent(cat, action, lab, val, page, pagetime, dimKey1, dimVal1, dimKey2, dimVal2);
    }

    public static void logReferral(String url, String campaign) {
        Analytics.logReferral(url, campaign);
    }
}
