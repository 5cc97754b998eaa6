// Stand-in for the Adjust SDK's Adjust entry point (not served by any registry): keeps the config, the tracked
// events and the attribution a test hands in; no network.
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    private static final String SDK_VERSION = "android-standin";

    /** Every event given to trackEvent, in order (for tests). */
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    private static volatile AdjustConfig config;
    private static volatile AdjustAttribution attribution;
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /**
     * Only records the event in this stub; the Adjust SDK queues it and sends it to its servers.
     */
    public static void trackEvent(AdjustEvent event) {
        if (event != null) {
            trackedEvents.add(event);
        }
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    /** The device id comes with an attribution; null until one has arrived. */
    public static String getAdid() {
        AdjustAttribution current = attribution;
        return current == null ? null : current.adid;
    }

    /**
     * A fixed string in this stub, unlike the Adjust SDK, which reports its own version.
     */
    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    // ---- test hooks ----

    /** Hands an attribution in, as the attribution server would, and tells the configured listener. */
    public static void setAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        AdjustConfig current = config;
        if (newAttribution != null && current != null && current.getOnAttributionChangedListener() != null) {
            current.getOnAttributionChangedListener().onAttributionChanged(newAttribution);
        }
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static void reset() {
        config = null;
        attribution = null;
        resumed = false;
        trackedEvents.clear();
    }
}
