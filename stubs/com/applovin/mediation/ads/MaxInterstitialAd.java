// Stand-in for AppLovin MAX's MaxInterstitialAd (ad SDK, not served): loads and shows from its input.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd extends FullscreenAd<MaxAdListener> {
    private static final Map<String, MaxInterstitialAd> LATEST = new HashMap<>();
    private static final int[] FAILING_LOADS = {0};

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, FAILING_LOADS);
        synchronized (LATEST) {
            LATEST.put(adUnitId, this);
        }
    }

    /** Test hook: the next {@code count} loads (of any interstitial) report onAdLoadFailed. */
    public static void failNextLoads(int count) {
        failNextLoads(FAILING_LOADS, count);
    }

    /**
     * Test hook: a user click on the last shown ad of the newest interstitial for this unit id.
     * Posts onAdClicked; returns false (and reports nothing) when that ad was never shown.
     */
    public static boolean performAdClick(String adUnitId) {
        synchronized (LATEST) {
            return click(LATEST.get(adUnitId));
        }
    }
}
