/*
 * Rewarded-video adapter that never has an ad: isVideoReady always returns false and showVideoAd
 * does nothing, so its listener never receives an event.
 */
package eacFqmu_flower;

import android.content.Context;

import ralvaVio.RewardedAdBase;

// The second named drop-in adapter; its network is not part of this build, so it is never ready.
public class UnavailableRewardedAdapter extends RewardedAdBase {

    public UnavailableRewardedAdapter(Context context, String sdkName) {
        super(context, sdkName);
    }

    @Override
    public boolean isVideoReady() {
        return false;
    }

    @Override
    public void showVideoAd(String tag) {
    }
}
