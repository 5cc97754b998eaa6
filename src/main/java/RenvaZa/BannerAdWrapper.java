/*
 * Wraps an AppLovin MAX banner view. The constructor creates the view and installs internal
 * listeners that forward every SDK event to an optional caller-supplied listener; displayed,
 * clicked and revenue events also go to AdEventReporter. Auto-refresh is tied to attachment: after
 * each successful load, refreshing stops while the view has no parent and restarts once it is
 * attached. Callers build the wrapper, set listeners, attach it with addTo, call loadAd, and
 * finally call recycle to detach and destroy the view.
 */
package RenvaZa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdWrapper {
    private MaxAdView adView = null;
    private MaxAdViewAdListener adListener;
    private MaxAdRevenueListener revenueListener;
    /**
     * Mirrors the last start or stop done through this wrapper and starts out true. Refresh
     * changes made directly on the view returned by getView are not reflected here.
     */
    private boolean autoRefreshEnabled = true;
    public BannerAdWrapper(String id, Activity activity) {

        adView = new MaxAdView(id, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                // The caller's listener is read when the event fires, so setListener may be called
                // before or after loading, and passing null stops forwarding.
                if (adListener != null)
                    adListener.onAdExpanded(ad);
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                if (adListener != null)
                    adListener.onAdCollapsed(ad);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Example: a banner loaded before addTo has no parent, so refresh is stopped and
                // the flag set to false. After addTo, the next load sees a parent and the false
                // flag, and restarts refresh. An attached view with refresh already on is left
                // alone.
                if (!isVisible())
                    stopAutoRefresh();
                else if (!autoRefreshEnabled)
                    startAutoRefresh();

                if (adListener != null)
                    adListener.onAdLoaded(ad);
            }
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (adListener != null)
                    adListener.onAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (adListener != null)
                    adListener.onAdDisplayed(ad);

                AdEventReporter.reportAd(JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{},""), JalbeZo.JalbeZo_2
                .RenvaZa(new byte[]{},""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null)
                    adListener.onAdHidden(ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (adListener != null)
                    adListener.onAdClicked(ad);

                AdEventReporter.reportAd(JalbeZo.JalbeZo_2
                                .RenvaZa(new byte[]{},""), JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{},""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (adListener != null)
                    adListener.onAdDisplayFailed(ad, error);

            }
        });
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }

                AdEventReporter.reportAd(JalbeZo.JalbeZo_2
                                .RenvaZa(new byte[]{},""), JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{},""), ad);
            }
        });
    }

    public void clean() {
        /// DO NOTHING
    }

    public void setListener(MaxAdViewAdListener l) {
        adListener = l;
    }

    public void setRevenueListener(MaxAdRevenueListener l) {
        revenueListener = l;
    }

    /**
     * width and height go straight into FrameLayout.LayoutParams, so either pixel sizes or the
     * MATCH_PARENT and WRAP_CONTENT constants are accepted.
     */
    public void addTo(FrameLayout layout, int width, int height) {
        layout.addView(adView, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Treats having any parent as visible and does not check whether the view is on screen; any
     * exception thrown by the view yields false.
     */
    private boolean isVisible() {
        boolean visible = false;
        try {
            if (adView != null)
                if (adView.getParent() != null)
                    visible = true;
        } catch (Exception err) {
        }
        return visible;
    }

    public void loadAd() {
        if(adView != null)
            adView.loadAd();
    }

    public void stopAutoRefresh() {
        if (adView != null) {
            adView.stopAutoRefresh();
            autoRefreshEnabled = false;
        }
    }

    public void startAutoRefresh() {
        if (adView != null) {
            adView.startAutoRefresh();
            autoRefreshEnabled = true;
        }
    }

    public ViewParent getParent() {
        return adView.getParent();
    }

    public View getView() {
        return adView;
    }

    /**
     * Stops refresh first, then detaches the view from its ViewGroup parent while ignoring any
     * error, and only then destroys it.
     */
    public void recycle() {
        stopAutoRefresh();
        if( adView != null){
            try{
                if(adView.getParent() != null)
                    ((ViewGroup)adView.getParent()).removeView(adView);
            }catch (Exception err){}
            adView.destroy();
        }
    }
}
