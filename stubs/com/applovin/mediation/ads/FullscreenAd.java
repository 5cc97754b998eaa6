// Stand-in helper for AppLovin MAX's full-screen ads (ad SDK, not served): loads, shows and clicks from the input.
package com.applovin.mediation.ads;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

abstract class FullscreenAd<L extends MaxAdListener> {
    private final String adUnitId;
    private final int[] failingLoads; // the kind's count of next loads that fail
    L listener;
    private MaxAdRevenueListener revenueListener;
    private volatile boolean ready = false;
    private volatile MaxAd lastShown;

    FullscreenAd(String adUnitId, int[] failingLoads) {
        this.adUnitId = adUnitId;
        this.failingLoads = failingLoads;
    }

    public void setListener(L listener) {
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
                : takeFailingLoad(failingLoads) ? "load failure requested by the test hook" : null;
        StandInAd.post(() -> {
            if (failure != null) {
                ready = false;
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, StandInAd.error(failure));
                }
                return;
            }
            // Every load with a non-empty unit id succeeds unless the test hook is armed, whereas
            // the real SDK fetches from ad networks and can fail, for example when no ad is
            // available.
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
        // Display, revenue and hiding all come in this one main-thread task, with no screen shown,
        // whereas the real SDK opens a full-screen ad and reports hiding only when the user closes
        // it.
        StandInAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            if (listener != null) {
                watched(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    // between display and hiding: what the user saw
    void watched(MaxAd ad) {
    }

    static void failNextLoads(int[] failingLoads, int count) {
        synchronized (failingLoads) {
            failingLoads[0] = Math.max(0, count);
        }
    }

    // a user click on the last shown ad: false (and nothing reported) when it was never shown
    static boolean click(final FullscreenAd<?> target) {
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

    private static boolean takeFailingLoad(int[] failingLoads) {
        synchronized (failingLoads) {
            if (failingLoads[0] > 0) {
                failingLoads[0]--;
                return true;
            }
            return false;
        }
    }
}
