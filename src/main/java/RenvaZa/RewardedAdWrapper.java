/*
 * Keeps one wrapper per rewarded ad unit id in a static map and routes that ad unit's SDK events
 * through it. getInstance is the only way to get a wrapper, and the first call for an id builds
 * it. The private constructor installs listeners that forward every event, including video start,
 * completion and reward, to a single caller listener; displayed, clicked and revenue events also
 * go to AdEventReporter. Because the wrapper is shared, its listeners are shared too: the last
 * setListener or setRevenueListener call wins for every holder of that id.
 */
package RenvaZa;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {
    /**
     * Entries are added but never removed by this class, so each wrapper stays alive as long as
     * the class is loaded.
     */
    private static final Map<String, RewardedAdWrapper> instances = new HashMap<>();
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxRewardedAd rewardedAd;

    /**
     * The activity only matters on the first call for an id; later calls return the cached wrapper
     * and ignore it. Example: getInstance("A", act1) followed by getInstance("A", act2) returns
     * the wrapper built with act1 both times.
     */
    public static RewardedAdWrapper getInstance(String adUnitId, Activity activity) {
        RewardedAdWrapper instance = instances.get(adUnitId);

        if (instance != null) {
            return instance;
        }

        instance = new RewardedAdWrapper(adUnitId, activity);
        instances.put(adUnitId, instance);

        return instance;
    }
    private RewardedAdWrapper(String id, Activity activity) {
        // Uses the SDK's own getInstance for the ad unit rather than a constructor.
        rewardedAd = MaxRewardedAd.getInstance(id, activity);

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                if (listener != null)
                    listener.onRewardedVideoStarted(ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (listener != null)
                    listener.onRewardedVideoCompleted(ad);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Forwarded only when a listener is set; if none is set, reward grants reach no
                // caller code.
                if (listener != null)
                    listener.onUserRewarded(ad, reward);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null)
                    listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null)
                    listener.onAdLoadFailed(adUnitId, error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null)
                    listener.onAdDisplayed(ad);

                AdEventReporter.reportAd(JalbeZo.JalbeZo_2
                                .RenvaZa(new byte[]{},""), JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{},""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null)
                    listener.onAdHidden(ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null)
                    listener.onAdClicked(ad);

                AdEventReporter.reportAd(JalbeZo.JalbeZo_2
                                .RenvaZa(new byte[]{},""), JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{},""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (listener != null)
                    listener.onAdDisplayFailed(ad, error);
            }
        });

        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                if (revenueListener != null)
                    revenueListener.onAdRevenuePaid(ad);

                // Reported for every revenue event, whether or not a revenue listener is
                // registered.
                AdEventReporter.reportAd(JalbeZo.JalbeZo_2
                                .RenvaZa(new byte[]{},""), JalbeZo.JalbeZo_2
                        .RenvaZa(new byte[]{},""), ad);
            }
        });
    }

    public void setListener(MaxRewardedAdListener l) {
        listener = l;
    }

    public void setRevenueListener(MaxAdRevenueListener l) {
        revenueListener = l;
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }

    /**
     * Loading, readiness and showing go straight to the SDK ad, so every holder of this wrapper
     * sees the same ad unit's state.
     */
    public void loadAd() {
        rewardedAd.loadAd();
    }
}
