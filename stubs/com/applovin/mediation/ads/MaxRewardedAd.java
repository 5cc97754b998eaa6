// Stand-in for AppLovin MAX's MaxRewardedAd (ad SDK, not served): one ad per unit id that loads, shows and rewards from its input.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private static int failingLoads = 0;

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private volatile boolean ready = false;
    private volatile MaxAd lastShown;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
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

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        final String failure = TextUtils.isEmpty(adUnitId) ? "empty ad unit id"
                : takeFailingLoad() ? "load failure requested by the test hook" : null;
        StandInAd.post(() -> {
            if (failure != null) {
                ready = false;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, StandInAd.error(failure));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(new StandInAd(adUnitId, ""));
            }
        });
    }

    public void showAd() {
        showAd("");
    }

    public void showAd(String placement) {
        final MaxAd ad = new StandInAd(adUnitId, placement);
        if (!ready) {
            StandInAd.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(ad, StandInAd.error("ad not ready"));
                }
            });
            return;
        }
        ready = false;
        lastShown = ad;
        final MaxReward reward = new MaxReward() {
        };
        StandInAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, reward);
                listener.onAdHidden(ad);
            }
        });
    }

    /** Test hook: the next {@code count} loads (of any rewarded ad) report onAdLoadFailed. */
    public static void failNextLoads(int count) {
        synchronized (INSTANCES) {
            failingLoads = Math.max(0, count);
        }
    }

    /**
     * Test hook: a user click on the last shown ad for this unit id.
     * Posts onAdClicked; returns false (and reports nothing) when that ad was never shown.
     */
    public static boolean performAdClick(String adUnitId) {
        final MaxRewardedAd target;
        synchronized (INSTANCES) {
            target = INSTANCES.get(adUnitId);
        }
        final MaxAd ad = target == null ? null : target.lastShown;
        if (ad == null) {
            return false;
        }
        StandInAd.post(() -> {
            if (target.listener != null) {
                target.listener.onAdClicked(ad);
            }
        });
        return true;
    }

    private static boolean takeFailingLoad() {
        synchronized (INSTANCES) {
            if (failingLoads > 0) {
                failingLoads--;
                return true;
            }
            return false;
        }
    }
}
