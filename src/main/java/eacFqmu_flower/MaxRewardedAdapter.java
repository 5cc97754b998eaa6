/*
 * Rewarded-video adapter that shows ads through the RewardedAdManager instance and turns its
 * callbacks into calls on the base class's listener. Each forwarded callback first records the
 * place id with setExtraInfo, so isVideoReady and later events refer to the last place shown or
 * reported. Events that arrive while no listener is set are dropped.
 */
package eacFqmu_flower;

import android.content.Context;
import android.util.Log;

import brivaRex.AdCallback;
import brivaRex.RewardedAdManager;
import ralvaVio.RewardedAdBase;

// The default rewarded adapter of the waterfall: one MAX rewarded ad through RewardedAdManager.
public class MaxRewardedAdapter extends RewardedAdBase {
    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdClosed(String placeId) {
            setExtraInfo(placeId);
            if (getListener() != null) {
                getListener().onRewardedAdClosed(MaxRewardedAdapter.this);
            }
        }

        @Override
        public void onAdShowed(String placeId) {
            setExtraInfo(placeId);
            if (getListener() != null) {
                getListener().onRewardedAdShowed(MaxRewardedAdapter.this);
            }
        }

        @Override
        public void onAdClicked(String placeId) {
            setExtraInfo(placeId);
            if (getListener() != null) {
                getListener().onRewardedAdClick(MaxRewardedAdapter.this);
            }
        }

        // Load and failure events are not passed on, so readiness is only learned by polling
        // isVideoReady.
        @Override
        public void onAdLoaded(String placeId) {
        }

        @Override
        public void onAdRewarded(String placeId) {
            setExtraInfo(placeId);
            if (getListener() != null) {
                getListener().onRewardedAdCompleted(MaxRewardedAdapter.this);
            }
        }

        @Override
        public void onAdFailed(String placeId) {
        }
    };

    public MaxRewardedAdapter(Context context, String sdkName) {
        super(context, sdkName);
        RewardedAdManager.getInstance().setListener(callback);
    }

    @Override
    public boolean isVideoReady() {
        return RewardedAdManager.getInstance().hasRewardedVideo(getExtraInfo());
    }

    @Override
    public void showVideoAd(String tag) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + tag);
        setExtraInfo(tag);
        // The callback is registered again right before each show, in case the manager's listener
        // was changed after this adapter was built.
        RewardedAdManager.getInstance().setListener(callback);
        // The show count is raised on every call, before the show request, whether or not an ad
        // then appears.
        addShowCount();
        RewardedAdManager.getInstance().showRewardedVideo(tag);
    }
}
