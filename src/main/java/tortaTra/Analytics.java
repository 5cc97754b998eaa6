/*
 * Static analytics facade that routes every event to a single backend chosen once during init.
 * init stores a start timestamp, registers a session listener whose callbacks clear, pause or
 * report through the same backend, picks the debug or release reporter from the mode string, and
 * then sends start-up events. Each public log method checks that the backend exists, drops empty
 * keys, optionally runs the EventFilter, wraps the data in an item type and passes it through
 * sendEvent to backend.report. The login methods post to the AppHolder handler, persist
 * identifiers with AppUtils and then reset the backend. Any call made before init only logs an
 * error and is lost.
 */
package tortaTra;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.FlyerLog;
import com.appsflyer.AdjustWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import JalbeZo.StringDecoder;
import eoxNdir_flower.EventFilter;
import BrasaNex.AppUtils;
import lanriLin.AppHolder;
import nordeVex.SessionListener;
import nordeVex.SessionTracker;
import lorsaLix.NetworkItem;
import lorsaLix.JsonItem;
import lorsaLix.StringPairItem;
import lorsaLix.ObjectItem;
import lorsaLix.MapItem;
import lorsaLix.TypedTextItem;
import lorsaLix.LabelCountItem;
import lorsaLix.TypeValueItem;
import lorsaLix.EmptyItem;
import lorsaLix.NameValueItem;

/**
 * <p>Static facade for analytics. Events are handed to the active
 * {@link Reporter}, which is chosen in {@link #init(Application, String)}.</p>
 */
public class Analytics {

    /**
     * The only mutable shared state here. It stays null until the two-argument init assigns it,
     * and every entry point tests it before use.
     */
    private static Reporter backend;

    /**
     * Log tag shared by every Log.v and Log.e call in this class and by the FlyerLog calls in the
     * login runnables.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Initialises the analytics framework with the default mode.
     * @param context An instance of Application
     */
    public static void init(Application context) {
        // Passes a decoded default mode to the two-argument init, so the backend choice follows
        // the same comparison made there.
        init(context, StringDecoder.decode(new byte[]{}, ""));
    }
    /**
     * Forwards an event name to AdjustWrapper and catches any exception, so a failure in that
     * library never escapes the logEvent overloads that call this.
     */
    private static void trackEvent(String msg) {
        try {
            AdjustWrapper
                    .trackEvent(msg);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Initialises the analytics framework once, registers the session
     * listener, picks the debug or release backend by the given mode and
     * sends the start-up events.
     * @param context An instance of Application
     * @param mode The operating mode; one value selects the debug backend,
     * anything else the release backend
     */
    public static void init(final Application context, String mode) {
        // Runs on every init call, before the guard, so the AppHolder context and handler used by
        // later code are set even when a repeated init skips the rest.
        AppHolder.init(context);

        // Setup runs only while no backend exists. If backend construction throws, the field stays
        // null, and the next init repeats all of this, including registering another
        // SessionTracker.
        if (backend == null) {

            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

            // Records the current wall-clock time in milliseconds in shared preferences under a
            // decoded key, committed at once.
            AppUtils.putAndCommitKey(AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
            // Any failure while registering the tracker is swallowed, and init continues to
            // backend selection without session callbacks.
            try {
                new SessionTracker()
                    .init(context, new SessionListener() {

                        public void onActivityPaused(Activity act) {

                        }

                        public void onActivityResumed(Activity act) {

                        }

                        // Clears the backend's state when a new session begins. The null check
                        // matters because the listener is registered before the backend is
                        // assigned below.
                        public void onNewSession() {
                            if (null != backend) {
                                backend.clear();
                            }
                        }

                        // Routes the tracker's post-pause callback to the private onPause, which
                        // forwards it to backend.onPause.
                        public void onAfterActivityPaused() {
                            Analytics.onPause();
                        }

                        // Reports the session length as an int value. The cast keeps only the low
                        // 32 bits, so a duration above 2147483647 wraps to a negative number.
                        public void onSessionEnd(String id, long sessionStartTime, long sessionDuration) {
                            try {
                                MobclickAgent.onEventValue(AppHolder.getContext(),
                                        StringDecoder.decode(new byte[]{}, ""),
                                        new HashMap<String, String>(), (int) sessionDuration);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Three independent try blocks follow, so a failure in one report does not
                        // skip the others.
                        public void onPeriodicReport(String category, final long startTime, final long endTime, final long durationInMillis) {
                            try {
                                MobclickAgent.onEventValue(AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), new HashMap<String, String>(), (int) durationInMillis);
                            }catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Failures of this single event are ignored without printing.
                            try {
                                MobclickAgent.onEvent(AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""));
                            } catch (Exception e) {
                            }
                            // Builds a JSON object with the category and time bounds, then nests
                            // it inside a map under one key.
                            try {
                                Map map = new HashMap<String, Object>();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put(
                                        StringDecoder.decode(new byte[]{},
                                                ""),
                                        category);
                                jsonObject.put(
                                        StringDecoder.decode(new byte[]{},
                                                ""),
                                        startTime);
                                jsonObject.put(
                                        StringDecoder.decode(new byte[]{},
                                                ""),
                                        endTime);
                                // Converts milliseconds to seconds as a double. For example, 90500
                                // becomes 90.5.
                                jsonObject.put(
                                        StringDecoder.decode(new byte[]{},
                                                ""),
                                        durationInMillis / (double) 1000);
                                map.put(
                                        StringDecoder.decode(new byte[]{},
                                                ""),
                                        jsonObject);
                                // Passes flush true and useMap false, so this report is sent at
                                // once and skips the EventFilter check in the map overload.
                                Analytics.logEvent(
                                        StringDecoder.decode(new byte[]{},
                                                ""),
                                        map, true, false);

                                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + (durationInMillis / (double) 1000));
                            }catch (Exception e) {

                            }

                        }

                        public void onActivityDuration(String id, long sessionStartTime, String activity, long activityStartTime, long duration) {

                        }
                    });

            }catch (Exception e) {

            }

            // TextUtils.equals is null-safe, so a null mode does not throw here. It simply fails
            // to match unless the decoded value is also null.
            try {
                if (TextUtils.equals(mode, StringDecoder.decode(new byte[]{},
                        ""))) {
                    backend = new DebugBackend();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + mode);

                } else {
                    backend = new EventReporter();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + mode);
                }
            }catch (Exception e) {

            }

            try {
                // Uses an anonymous HashMap subclass with an instance initializer to prefill two
                // entries. The map is sent with flush false and useMap false, so it is queued
                // without filtering.
                Map<String, Object> dMap = new HashMap<String, Object>() {
                    {
                        put(StringDecoder.decode(new byte[]{}, ""),
                                StringDecoder.decode(new byte[]{}, ""));
                        put(StringDecoder.decode(new byte[]{}, ""),
                                StringDecoder.decode(new byte[]{}, ""));
                    }
                };
                logEvent(StringDecoder.decode(new byte[]{}, ""), dMap, false, false);

            }catch (Exception e) {
                e.printStackTrace();
            }

            // Sends a start-up event with a null map, flushed at once. useMap is false, so the
            // filter never sees the null map.
            logEvent(StringDecoder.decode(new byte[]{}, ""), null, true, false);

            try {
                // Sends this start-up event straight to MobclickAgent, not through the backend.
                MobclickAgent.onEvent(AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * This overload does nothing. It neither initialises AppHolder nor assigns a backend.
     */
    public static void init() {

    }

    /**
     * The argument is ignored.
     */
    public static void setLogDebug(boolean logDebug) {

    }

    /**
     * Delegates with all four dimension arguments null.
     */
    public static void logEvent(String cat, String action, String lab, String val, String page, double pagetime) {
        logEvent(cat,action,lab,val,page,pagetime,null,null,null,null);
    }

    /**
     * The float pagetime is widened to double and handled like the double overload.
     */
    public static void logEvent(String cat, String action, String lab, String val, String page, float pagetime) {
        logEvent(cat,action,lab,val,page,pagetime,null,null,null,null);
    }

    /**
     * Has no empty-category check. The NetworkItem goes through the two-argument sendEvent, which
     * always flushes.
     */
    public static void logEvent(String cat, String action, String lab, String val, String page, double pagetime, String dimKey1, String dimVal1, String dimKey2, String dimVal2) {
        if (null == backend) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cat + StringDecoder.decode(new byte[]{}, "") + action + StringDecoder.decode(new byte[]{}, "") + page + StringDecoder.decode(new byte[]{}, "") + pagetime);
        sendEvent(StringDecoder.decode(new byte[]{}, ""), new NetworkItem(cat, action, lab, val, page, pagetime, dimKey1, dimVal1, dimKey2,dimVal2));
    }

    /**
     * The verbose log line includes only dimKey1 and dimKey3, but the item carries all three
     * dimension pairs and is always flushed.
     */
    public static void logEvent(String cat, String action, String lab, String val, String page, double pagetime, String dimKey1, String dimVal1, String dimKey2, String dimVal2, String dimKey3, String dimVal3) {
        if (null == backend) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + cat + StringDecoder.decode(new byte[]{}, "") + action + StringDecoder.decode(new byte[]{}, "") + page + StringDecoder.decode(new byte[]{}, "") + pagetime + StringDecoder.decode(new byte[]{}, "") + dimKey1 + StringDecoder.decode(new byte[]{}, "") + dimKey3);
        sendEvent(StringDecoder.decode(new byte[]{}, ""),
                new NetworkItem(
                        cat, action, lab, val, page, pagetime,
                        dimKey1, dimVal1, dimKey2, dimVal2, dimKey3, dimVal3
                )
        );
    }

    /**
     * Defaults to flush false.
     */
    public static void logEvent(String key, int count) {
        logEvent(key, count, false);
    }

    /**
     * An empty or null key is logged and then dropped. A valid key is reported as a LabelCountItem
     * and also forwarded by name to AdjustWrapper, whatever the flush setting.
     */
    public static void logEvent(String key, int count, boolean flush) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(
                            new byte[]{},
                            ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        sendEvent(
                StringDecoder.decode(new byte[]{}, ""),
                new LabelCountItem(key, count), flush);
        trackEvent(key);
    }

    /**
     * Defaults to flush false.
     */
    public static void logEvent(String key, String secondName) {
        logEvent(key, secondName, false);
    }

    /**
     * Only names ending with a decoded suffix are also forwarded to AdjustWrapper. All non-empty
     * names go to the backend.
     */
    public static void logEvent(String name, String secondName, boolean flush) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + name);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        sendEvent(
                StringDecoder.decode(new byte[]{}, ""),
                new NameValueItem(name, secondName), flush);
        if (name.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
            trackEvent(name);
        }
    }

    /**
     * Defaults to flush false and, through the next overload, useMap true.
     */
    public static void logEvent(String key, Map<String, Object> maps) {
        logEvent(key, maps, false);
    }

    /**
     * Defaults useMap to true, so callers of the public map overloads always pass through the
     * EventFilter.
     */
    public static void logEvent(String key, Map<String, Object> maps, boolean flush) {
        logEvent(key, maps, flush, true);
    }

    /**
     * When useMap is true, EventFilter.allows decides from the key and map whether the event is
     * sent. A rejected event is logged with its key and dropped. Internal callers pass false to
     * skip this check.
     */
    public static void logEvent(String key, Map<String, Object> maps, boolean flush, boolean useMap) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (useMap) {
            if (!EventFilter.getInstance().allows(key, maps)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
                return;
            }
        }

        sendEvent(StringDecoder.decode(new byte[]{},
                        ""),
                new MapItem(key, maps), flush);
    }

    /**
     * Defaults to flush false.
     */
    public static void logEvent(String key, JSONObject jsonObject) {
        logEvent(key, jsonObject, false);
    }

    /**
     * Unlike the string and map overloads, this one does not reject an empty key before sending.
     */
    public static void logEvent(String key, JSONObject jsonObject, boolean flush) {
        if (null == backend) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        sendEvent(
                StringDecoder.decode(new byte[]{},
                        ""),
                new ObjectItem(key, jsonObject), flush);
    }

    /**
     * Defaults to flush false.
     */
    public static void logFiltered(String key, String val) {
        logFiltered(key, val, false);
    }

    /**
     * Drops empty names, then asks the EventFilter about the name and value pair before wrapping
     * it in a StringPairItem.
     */
    public static void logFiltered(String name, String val, boolean flush) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (!EventFilter.getInstance().allows(name, val)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + name);
            return;
        }
        sendEvent(StringDecoder.decode(new byte[]{},
                        ""),
                new StringPairItem(name, val), flush);
    }

    /**
     * Defaults to flush false.
     */
    public static void logJson(String key, String json) {
        logJson(key, json, false);
    }

    /**
     * Parses the string into a JSONObject and reuses the JSONObject overload. Malformed JSON
     * prints a stack trace, and the event is dropped.
     */
    public static void logJson(String key, String json, boolean flush) {
        if (null == backend) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            logEvent(key, new JSONObject(json), flush);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Page events are always flushed at once, and an empty page is dropped.
     */
    public static void logNamed(String page, String name) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + page);
        if (TextUtils.isEmpty(page)) {
            return;
        }
        sendEvent(
                StringDecoder.decode(new byte[]{},
                        ""),
                new TypedTextItem(page, name), true);
    }

    /**
     * Referral events are always flushed at once, and an empty url is dropped.
     */
    public static void logReferral(String url, String campaign) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + url);

        if (TextUtils.isEmpty(url)) {
            return;
        }
        sendEvent(StringDecoder.decode(new byte[]{},
                        ""),
                new TypeValueItem(url, campaign), true);
    }

    /**
     * Sends an EmptyItem and flushes at once.
     */
    public static void logRefresh() {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        sendEvent(StringDecoder.decode(new byte[]{}, ""),
                new EmptyItem(), true);
    }

    /**
     * Defaults to flush true. Only the NetworkItem overloads use this form.
     */
    private static void sendEvent(String eventBase64, JsonItem event) {
        sendEvent(eventBase64, event, true);
    }

    /**
     * Single path to backend.report for every event. It repeats the null check, so it holds even
     * if a caller skips its own check.
     */
    private static void sendEvent(String eventBase64, JsonItem event, boolean flush) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }

        backend.report(eventBase64, event, flush);
    }

    /**
     * Silently does nothing before init, unlike most entry points, which log an error.
     */
    public static void flush() {
        if (null == backend) {
            return;
        }
        backend.flush();
    }

    /**
     * Both identifiers must be non-empty. The work is posted to the AppHolder handler, so
     * preferences are written and the backend is reset later, on that handler's thread.
     */
    public static void onLoginSuccess(final String uniqueid, final String userid) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }

        if (TextUtils.isEmpty(uniqueid) || TextUtils.isEmpty(userid)) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        AppHolder.getHandler().post(new Runnable() {
            public void run() {
                FlyerLog
                        .v(TAG,
                                StringDecoder.decode(new byte[]{},
                                        "") + uniqueid +
                                StringDecoder.decode(new byte[]{}, "") + userid);

                String userid_ = userid;
                // userid is non-empty here, so charAt is in range. Only one trailing slash is
                // removed: "abc//" becomes "abc/", and "/" becomes "".
                if (userid_.charAt(userid_.length() - 1) == '/') {
                    userid_ = userid_.substring(0, userid_.length() - 1);
                }

                // Stores the trimmed userid first, then derives d from it by substring replacement
                // and stores d under a separate key.
                AppUtils
                        .putAndCommitKey(
                                AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), userid_);
                String d = userid_
                        .replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                FlyerLog
                        .v(TAG,
                                StringDecoder.decode(new byte[]{},
                                        "") + d);
                AppUtils
                        .putAndCommitKey(
                                AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""),
                                uniqueid);

                AppUtils.putAndCommitKey(
                        AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), d);

                // Reset runs only after all three preference writes have committed. It reads the
                // static backend when the runnable executes.
                backend.reset();
            }
        });

    }

    /**
     * uniqueid must be positive and both strings non-empty, otherwise the call logs an error and
     * stops.
     */
    public static void onLoginSuccess(final long uniqueid, final String token, final String userid) {
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }

        if (uniqueid <= 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(userid)) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        AppHolder.getHandler().post(new Runnable() {
            public void run() {
                FlyerLog
                        .v(TAG,
                                StringDecoder.decode(new byte[]{},
                                        "") + uniqueid +
                                StringDecoder.decode(new byte[]{}, "") + userid);

                String userid_ = userid;
                // Removes a single trailing slash, for the same reason and with the same range as
                // the string overload.
                if (userid_.charAt(userid_.length() - 1) == '/') {
                    userid_ = userid_.substring(0, userid_.length() - 1);
                }

                // Two passes: the first deletes one decoded substring, and the second replaces
                // another with a decoded value.
                userid_ = userid_
                        .replace(StringDecoder.decode(new byte[]{}, ""), "")
                        .replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

                FlyerLog.v(TAG,
                        StringDecoder.decode(new byte[]{}, "") + userid_);


                AppUtils
                        .putAndCommitKey(
                                AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""),
                                userid_);


                // Stores uniqueid twice, as a long and, under a second key, as its decimal text.
                // For example, 42 is also saved as "42".
                AppUtils.putAndCommitKey(
                        AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""),
                        uniqueid);
                AppUtils.putAndCommitKey(
                        AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""),
                        "" + uniqueid);
                AppUtils.putAndCommitKey(
                        AppHolder.getContext(), StringDecoder.decode(new byte[]{}, ""),
                        token);

                // Resets the backend only after the identifiers and token have been committed.
                backend.reset();
            }
        });

    }

    /**
     * Toggles the backend's enabled state. Before init it only logs an error, and the requested
     * state is not remembered.
     */
    public static void setState(boolean state) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + state);
        if (null != backend) {
            backend.setEnabled(state);
        } else {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
        }
    }

    /**
     * Writes the FeatureFlags static directly, so it works before init and is independent of
     * setState.
     */
    public static void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }

    /**
     * Forwards to backend.onResume when a backend exists, and is silently skipped otherwise.
     */
    private static void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{},
                ""));
        if (null != backend) {
            backend.onResume();
        }
    }

    /**
     * Reached from the session listener after an activity pauses. It logs an error instead of
     * forwarding when no backend exists.
     */
    private static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{},
                ""));
        if (null == backend) {
            Log.e(TAG,
                    StringDecoder.decode(new byte[]{},
                            ""));
            return;
        }
        backend.onPause();
    }

}
