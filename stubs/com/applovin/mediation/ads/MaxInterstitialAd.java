// Stand-in for AppLovin MAX's MaxInterstitialAd (ad SDK, not served): loads and shows from its input.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd {
    private static final Map<String, MaxInterstitialAd> LATEST = new HashMap<>();
    private static int failingLoads = 0;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private volatile boolean ready = false;
    private volatile MaxAd lastShown;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        synchronized (LATEST) {
            LATEST.put(adUnitId, this);
        }
    }

    public void setListener(MaxAdListener listener) {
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
        StandInAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    /** Test hook: the next {@code count} loads (of any interstitial) report onAdLoadFailed. */
    public static void failNextLoads(int count) {
        synchronized (LATEST) {
            failingLoads = Math.max(0, count);
        }
    }

    /**
     * Test hook: a user click on the last shown ad of the newest interstitial for this unit id.
     * Posts onAdClicked; returns false (and reports nothing) when that ad was never shown.
     */
    public static boolean performAdClick(String adUnitId) {
        final MaxInterstitialAd target;
        synchronized (LATEST) {
            target = LATEST.get(adUnitId);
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
        synchronized (LATEST) {
            if (failingLoads > 0) {
                failingLoads--;
                return true;
            }
            return false;
        }
    }
}
