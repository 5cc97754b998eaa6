// Stand-in for AppLovin MAX's MaxAdView (ad SDK, not served): a real banner view that loads from its unit id and reports display while attached.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private static final Map<String, MaxAdView> LATEST = new HashMap<>();
    private static int failingLoads = 0;

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean displayed = false;
    private boolean destroyed = false;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        synchronized (LATEST) {
            LATEST.put(adUnitId, this);
        }
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        if (destroyed) {
            return;
        }
        final String failure = TextUtils.isEmpty(adUnitId) ? "empty ad unit id"
                : takeFailingLoad() ? "load failure requested by the test hook" : null;
        StandInAd.post(() -> {
            if (failure != null) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, StandInAd.error(failure));
                }
                return;
            }
            // Every load with a non-empty unit id succeeds unless the test hook is armed, and the
            // ad adds no child views, so the banner stays blank; the SDK fetches a creative from
            // its networks, can fail when none is available, and draws the creative inside the
            // view.
            ad = new StandInAd(adUnitId, "");
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
            reportDisplayIfShowing();
        });
    }

    // Released: the banner loads no more.
    public void destroy() {
        destroyed = true;
        ad = null;
    }

    // One ad per load; the stand-in has nothing to refresh.
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportDisplayIfShowing();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (displayed) {
            displayed = false;
            final MaxAd shown = ad;
            StandInAd.post(() -> {
                if (listener != null) {
                    listener.onAdHidden(shown);
                }
            });
        }
    }

    @Override
    public boolean performClick() {
        if (displayed) {
            final MaxAd clicked = ad;
            StandInAd.post(() -> {
                if (listener != null) {
                    listener.onAdClicked(clicked);
                }
            });
        }
        return super.performClick();
    }

    /** Test hook: the next {@code count} loads (of any banner) report onAdLoadFailed. */
    public static void failNextLoads(int count) {
        synchronized (LATEST) {
            failingLoads = Math.max(0, count);
        }
    }

    /**
     * Test hook (main thread): a user click on the newest banner for this unit id, through performClick().
     * Returns false (and reports nothing) unless that banner is showing a loaded ad.
     */
    public static boolean performAdClick(String adUnitId) {
        final MaxAdView target;
        synchronized (LATEST) {
            target = LATEST.get(adUnitId);
        }
        if (target == null || !target.displayed) {
            return false;
        }
        target.performClick();
        return true;
    }

    // Shown = loaded and attached to a window; displayed and revenue are reported once per showing.
    private void reportDisplayIfShowing() {
        if (ad == null || displayed || !isAttachedToWindow()) {
            return;
        }
        displayed = true;
        final MaxAd shown = ad;
        StandInAd.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(shown);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
        });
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
