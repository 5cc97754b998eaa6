// Stand-in for AppLovin MAX's MaxRewardedAd (ad SDK, not served): one ad per unit id that loads, shows and rewards from its input.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private static final int[] FAILING_LOADS = {0};

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, FAILING_LOADS);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        synchronized (INSTANCES) {
            MaxRewardedAd ad = INSTANCES.get(adUnitId);
            if (ad == null) {
                ad = new MaxRewardedAd(adUnitId);
                INSTANCES.put(adUnitId, ad);
            }
            return ad;
        }
    }

    @Override
    void watched(MaxAd ad) {
        // Start, completion and reward are always reported without any playback, whereas the SDK
        // grants the reward only after the user has watched the video far enough.
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        listener.onUserRewarded(ad, new MaxReward() {
        });
    }

    /** Test hook: the next {@code count} loads (of any rewarded ad) report onAdLoadFailed. */
    public static void failNextLoads(int count) {
        failNextLoads(FAILING_LOADS, count);
    }

    /**
     * Test hook: a user click on the last shown ad for this unit id.
     * Posts onAdClicked; returns false (and reports nothing) when that ad was never shown.
     */
    public static boolean performAdClick(String adUnitId) {
        synchronized (INSTANCES) {
            return click(INSTANCES.get(adUnitId));
        }
    }
}
