/*
 * Loads and shows rewarded ads through a wrapper from RenvaZa.RewardedAdWrapper.getInstance,
 * reporting each event, including the reward, to the AdCallback with the last shown placement.
 * load sets the listener and starts loading. Hiding an ad triggers a reload, and load or display
 * failures retry with a doubling delay on lanriLin.AppHolder's handler. rewardedDisplayTime is set
 * on display and cleared on hide. If an ad stays displayed without being hidden for over 45 s,
 * hasRewardedVideo uses it to force a reload.
 */
package brivaRex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {
    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private static final RewardedAdManager INSTANCE = new RewardedAdManager();

    private RenvaZa.RewardedAdWrapper rewardedAd;
    private AdCallback listener = null;

    private String adUnitId = "";
    /**
     * Set only by showRewardedVideo. Events before the first show report an empty string.
     */
    public static String lastPlacement = "";

    private int retryCount = 0;

    /**
     * Non-zero only between onAdDisplayed and onAdHidden; holds epoch milliseconds of the display.
     */
    private long rewardedDisplayTime = 0l;

    //重试加载激励视频
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };

    private RewardedAdManager() {}
    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 加载激励视频广告
     * @param activity Context
     */
    public RewardedAdManager load(Activity activity) {

        // 广告unitID为空
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return this;
        }

        // 广告unitID非法
        if (TextUtils.equals(adUnitId, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return this;
        }

        // The wrapper comes from a factory rather than a constructor, and gets this listener on
        // every load call that passes the id checks.
        rewardedAd = RenvaZa.RewardedAdWrapper.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                // The reward is reported on its own callback, separate from close, and carries the
                // last placement rather than anything from maxReward.
                if (listener != null) {
                    listener.onAdRewarded(lastPlacement);
                }
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded(lastPlacement);
                }

                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + maxError.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdFailed(lastPlacement);
                }

                //开始重试连接
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                // Recorded before the listener runs, so the stuck-display check in
                // hasRewardedVideo covers every shown ad.
                rewardedDisplayTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdShowed(lastPlacement);
                }

                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // Cleared first so the stuck-display check cannot fire after a normal close.
                rewardedDisplayTime = 0l;
                if (listener != null) {
                    listener.onAdClosed(lastPlacement);
                }

                resetRetry();
                if (rewardedAd != null) {
                    rewardedAd.loadAd();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked(lastPlacement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                // A display failure only schedules a retry; the listener is not told.
                scheduleRetry();
            }

            // Video start and completion are ignored; only onUserRewarded reports a reward.
            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {


            }
        });

        rewardedAd.loadAd();

        return this;
    }

    /**
     * 激励视频是否已就绪
     */
    public boolean hasRewardedVideo(String place) {
        if (rewardedAd == null) {
            return false;
        }
        
        if (rewardedAd.isReady()) {
            return true;
        }

        //展示超过45秒仍未就绪，重新加载
        if (rewardedDisplayTime > 0 && (System.currentTimeMillis() - rewardedDisplayTime) > 45000) {
            // Reset so one stuck display causes a single reload, not one per check.
            rewardedDisplayTime = 0l;
            rewardedAd.loadAd();
        }

        return false;
    }

    /**
     * 展示激励视频
     */
    public void showRewardedVideo(String place) {
        if (hasRewardedVideo(place)) {
            // Stored before showAd so the reward and close callbacks report this placement.
            lastPlacement = place;
            rewardedAd.showAd(place);
        }
    }

    /**
     * 广告加载回传listener
     */
    public RewardedAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * rewarded ID
     */
    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * 计划重试，次数
     */
    private void scheduleRetry() {

        //重试次数不能超过9次
        if (retryCount > 9) {
            retryCount = 9;
        }

        //计算超时长（2的retryCount次方秒，换算为毫秒）
        int delayMillis = (int) Math.pow(2, retryCount) * 1000;
        lanriLin.AppHolder.getHandler().postDelayed(retryRunnable, delayMillis);
        retryCount++;
    }

    /**
     * 重置retry次数为0
     */
    private void resetRetry() {
        retryCount = 0;
    }
}
