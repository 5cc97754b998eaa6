/*
 * Wraps the Adjust attribution SDK and reports what it learns to AnalyticsWrapper while keeping
 * some of it in app preferences. init must run first: it sets up GlobalConfig and
 * AnalyticsWrapper, starts Adjust when a token is given, and registers a callback that stores the
 * attribution network, times how long attribution took and logs the details. Later calls to init
 * replay stored or current attribution as events. The event-tracking methods map a caller's key to
 * an Adjust event token through the map given to setParameters, and they all end in
 * trackEventInternal. onResume and onPause pass activity lifecycle calls on to Adjust.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustWrapper {
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    /**
     * Optional outside listener, read by the callback each time it fires, so it can be set before
     * or after init; null means nothing is forwarded.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    public static void init(Application application, String appToken) {
        // The anonymous callback captures startTime, so the delay it measures runs from the start
        // of init to the moment attribution arrives, e.g. init at 1000 ms and a callback at 4500
        // ms gives 3500.
        long startTime = System.currentTimeMillis(); //记录当前初始化的时间点
        draveVia.GlobalConfig.init(application);
        tortaTra.AnalyticsWrapper.init(application);
        // With a null token Adjust is never configured or started, but the reporting steps below
        // still run.
        if (appToken != null) {
            String environment = "";
            boolean isDebug = draveVia.PrefsUtil.isDebug(application);
            if (isDebug) {
                environment = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            } else {
                environment = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            }
            AdjustConfig config = new AdjustConfig(application, appToken, environment);

            // Verbose Adjust logging is turned on only when PrefsUtil reports a debug build.
            if(isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + attribution.network);
                    try {
                        // Only a non-empty network is written to preferences; an empty one skips
                        // storage and goes straight to forwarding.
                        if (!TextUtils.isEmpty(attribution.network)) {
                            Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + attribution.network);
                            BrasaNex.AppUtils.putAndCommitKey(draveVia.GlobalConfig.getContext(),
                                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.network);
                            // The lowercased network is compared with one fixed value, and a match
                            // is neither recorded as the first network nor logged.
                            String network = attribution.network.toLowerCase();
                            if (!TextUtils.isEmpty(network) &&
                                    !TextUtils.equals(network, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                                String oldNetwork = BrasaNex.AppUtils.getByKey(draveVia.GlobalConfig.getContext(),
                                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
                                // Writes and logs only when the key read at 53 is still empty, so
                                // the first qualifying network is kept and later callbacks do not
                                // overwrite it or log it again.
                                if (TextUtils.isEmpty(oldNetwork)) {
                                    BrasaNex.AppUtils.putAndCommitKey(draveVia.GlobalConfig.getContext(),
                                            JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.network);
                                    tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                                            attribution.network, true);
                                }
                            }
                        }

                        // Forwarding sits inside the same try, so an exception while storing or
                        // logging means the outside listener is not called for this attribution.
                        if (onAttributionChangedListener != null) {
                            onAttributionChangedListener.onAttributionChanged(attribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A separate try, so the attribution report below is still attempted even if
                    // the first block failed.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.trackerToken);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.trackerName);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.network);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.campaign);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.adgroup);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.creative);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.clickLabel);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.adid);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.costType);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.costAmount);
                        draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.costCurrency);

                        long differentTime = System.currentTimeMillis() - startTime; //计算时间差
                        // Only a positive delay is persisted, and the next init reads it at 129;
                        // allJson below records the value even when it is zero.
                        if (differentTime > 0) {
                            BrasaNex.AppUtils.putAndCommitKey(draveVia.GlobalConfig.getContext(),
                                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), differentTime);
                        }

                        JSONObject allJson = new JSONObject();
                        draveVia.PrefsUtil.putJson(allJson, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), differentTime);
                        draveVia.PrefsUtil.putJson(allJson, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), jsonObject);

                        tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), allJson, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            Adjust.onCreate(config);
        }

        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // A network already in preferences is logged as is; only when none is stored is Adjust
        // asked for its current attribution.
        String networkValue = getStoredNetwork();
        if (!TextUtils.isEmpty(networkValue)) {
            tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), networkValue, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String network = "";
                // Adjust.getAttribution may return null before any attribution exists, which
                // leaves network as the empty string and skips the event.
                if (attribution != null) {
                    network = attribution.network;
                }

                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + network);

                if (!TextUtils.isEmpty(network) &&
                        !TextUtils.equals(network.toLowerCase(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                    tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), network, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every init. A full attribution report is logged again only when a positive delay
        // was stored earlier and Adjust currently has a non-empty network; the delay here is the
        // stored one, not a new measurement.
        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            long differentTime = BrasaNex.AppUtils.getByKey(draveVia.GlobalConfig.getContext(),
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), (long) 0);
            if (attribution != null
                    && !TextUtils.isEmpty(attribution.network)
                    && differentTime > 0) {
                JSONObject jsonObject = new JSONObject();
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.trackerToken);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.trackerName);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.network);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.campaign);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.adgroup);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.creative);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.clickLabel);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.adid);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.costType);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.costAmount);
                draveVia.PrefsUtil.putJson(jsonObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attribution.costCurrency);

                JSONObject allJson = new JSONObject();
                draveVia.PrefsUtil.putJson(allJson, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), differentTime);
                draveVia.PrefsUtil.putJson(allJson, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), jsonObject);

                tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), allJson, true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each double-brace map is an anonymous HashMap subclass filled in its initializer and
        // passed to the two-argument logEvent overload.
        HashMap attMap = new HashMap<String, Object>() {{
            put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }};
        tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), attMap);

        HashMap versionMap = new HashMap<String, Object>() {{
            put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            // The version comes from the Adjust SDK at runtime, so the event reflects whichever
            // SDK is linked.
            put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), Adjust.getSdkVersion());
        }};
        tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), versionMap);


    }

    /**
     * Returns the stored network, or the empty string when nothing has been stored yet; init uses
     * this to decide whether to ask Adjust.
     */
    public static String getStoredNetwork(){
        return BrasaNex.AppUtils.getByKey(draveVia.GlobalConfig.getContext(),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }


    /**
     * Reads another preference key with the same empty-string default; nothing in this class
     * writes to it directly.
     */
    public static String getStoredAttribution() {
        return BrasaNex.AppUtils.getByKey(draveVia.GlobalConfig.getContext(),
                JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    /**
     * Should be called from each activity's onResume so that Adjust can track sessions.
     */
    public static void onResume() {
        Adjust.onResume();
    }

    /**
     * Counterpart of onResume, to be called from the activity's onPause.
     */
    public static void onPause() {
        Adjust.onPause();
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener attributionCallback) {
        onAttributionChangedListener = attributionCallback;
    }

    /**
     * Shared path for all public tracking methods, which have already turned the caller's key into
     * an Adjust token; key is used only for the debug log.
     */
    private static boolean trackEventInternal(String key, String eventToken, double price, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(eventToken);
        // Revenue is attached only for a price of zero or more with a non-empty currency, so the
        // -1 passed by the single-argument overloads records no revenue, while 0.0 with a currency
        // records revenue of zero.
        if(price >= 0 && !TextUtils.isEmpty(currency)){
            event.setRevenue(price, currency);
        }

        if(!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }

        // The debug log runs after the event is handed to Adjust, and the method returns true
        // whatever Adjust does with it.
        Adjust.trackEvent(event);

        if (draveVia.PrefsUtil.isDebug(draveVia.GlobalConfig.getContext())) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + key +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + eventToken +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + price +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +currency +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + orderId);
        }

        return true;
    }

    /**
     * Tracks only keys present in the map given to setParameters; an unknown key is logged at
     * debug level, nothing is sent, and false is returned.
     */
    public static boolean trackEvent(String key, double price, String currency, String orderId) {
        if(draveVia.GlobalConfig.getParams().containsKey(key)){
            String eventToken = draveVia.GlobalConfig.getParams().get(key);
            return trackEventInternal(key, eventToken, price, currency, orderId);
        }else{
            Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + key);
            return false;
        }
    }

    /**
     * Same as the four-argument form with no order id.
     */
    public static boolean trackEvent(String key, double price, String currency) {
        return trackEvent(key, price, currency, null);
    }

    /**
     * Passes -1 and a null currency so that no revenue is attached.
     */
    public static boolean trackEvent(String key) {
        return trackEvent(key, -1, null, null);
    }

    /**
     * Replaces the whole key-to-token map, so keys missing from the new map stop being tracked.
     */
    public static void setParameters(Map<String, String> map) {
        if(map == null){
            // A null argument becomes an empty map, so GlobalConfig always receives a map rather
            // than null.
            map = new HashMap<>();
        }
        draveVia.GlobalConfig.setParams(map);

    }

    /**
     * Same lookup and tracking as trackEvent, except that an unknown key is logged at info level
     * instead of debug.
     */
    public static boolean logEvent(String key, double price, String currency, String orderId) {
        if(draveVia.GlobalConfig.getParams().containsKey(key)){
            String eventToken = draveVia.GlobalConfig.getParams().get(key);
            return trackEventInternal(key, eventToken, price, currency, orderId);
        }else{
            Log.i(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + key);
            return false;
        }
    }

    /**
     * Same as the four-argument logEvent with no order id.
     */
    public static boolean logEvent(String key, double price, String currency) {
        return logEvent(key, price, currency, null);
    }

    /**
     * Logs the event with no revenue and no order id, through the -1 price and null currency.
     */
    public static boolean logEvent(String key) {
        return logEvent(key, -1, null, null);
    }
}
