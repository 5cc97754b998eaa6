package eacFqmu_flower;

import android.content.Context;

import ralvaVio.RewardedAdBase;

// The second named drop-in adapter; its network is not part of this build, so it is never ready.
public class RenvaZa_2 extends RewardedAdBase {

    public RenvaZa_2(Context context, String sdkName) {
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
