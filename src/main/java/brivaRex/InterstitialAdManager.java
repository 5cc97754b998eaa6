/*
 * Loads and shows one interstitial at a time through RenvaZa.InterstitialAdWrapper, reporting each
 * event to the AdCallback with the placement of the last show. load builds a new wrapper with its
 * listener and starts loading. When the ad is hidden, the listener reloads so the next one is
 * prepared. A load or display failure posts a reload on lanriLin.AppHolder's handler, with a delay
 * that doubles from one second. A successful load, display or hide resets that delay.
 * lastDisplayTime is updated on display and on hide so callers can space ads apart.
 */
package brivaRex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Date;

public class InterstitialAdManager {
    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * Epoch milliseconds of the last display or hide, or 0 if no ad has been shown.
     */
    private long lastDisplayTime = 0l;
    private RenvaZa.InterstitialAdWrapper interstitialAd;
    private AdCallback listener = null;

    private String adUnitId = "";
    /**
     * Set only when showInterstitialAd actually calls showAd. Events before the first show report
     * an empty string.
     */
    public static String lastPlacement = "";

    /**
     * Exponent for the next retry delay; see scheduleRetry.
     */
    private int retryCount = 0;

    //重试加载插屏广告
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (interstitialAd != null) {
                interstitialAd.loadAd();
            }
        }
    };

    private InterstitialAdManager() {}

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * 加载插屏广告
     */
    public InterstitialAdManager load(Activity activity) {

        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return this;
        }

        if (TextUtils.equals(adUnitId, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return this;
        }

        interstitialAd = new RenvaZa.InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            //加载成功
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded(lastPlacement);
                }

                // A success means the next failure retries after one second again.
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
                        + maxError.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdFailed(lastPlacement);
                }

                //开始重试连接
                scheduleRetry();
            }

            @Override
            //展示
            public void onAdDisplayed(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdShowed(lastPlacement);
                }

                updateLastDisplayTime();
                resetRetry();
            }

            @Override
            //隐藏
            public void onAdHidden(MaxAd maxAd) {
                // The reload starts before onAdClosed is sent, so preparing the next ad does not
                // depend on the listener.
                resetRetry();

                if (interstitialAd != null) {
                    interstitialAd.loadAd();
                }

                if (listener != null) {
                    listener.onAdClosed(lastPlacement);
                }

                // Stamped again on hide, so the stored time marks when the ad was closed rather
                // than when it appeared.
                updateLastDisplayTime();
            }

            @Override
            //点击
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked(lastPlacement);
                }
            }

            //插屏广告展示失败事件
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, final MaxError maxError) {
                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
                        + maxError.getAdLoadFailureInfo());

                //开始重试连接
                scheduleRetry();
            }
        });

        interstitialAd.loadAd();

        return this;
    }

    /**
     * 插页式广告是否已就绪
     */
    public boolean hasInterstitialAd(String place) {
        //判断是否为空
        if (interstitialAd == null) {
            return false;
        }

        if (interstitialAd.isReady()) {
            return true;
        }

        return false;
    }

    /**
     * 展示插屏广告
     */
    public void showInterstitialAd(String place) {
        if (hasInterstitialAd(place)) {
            // Stored before showAd so the display, click and hide callbacks report this placement.
            lastPlacement = place;
            interstitialAd.showAd(place);
        }
    }

    /**
     * 获取广告最后展示时间
     */
    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    /**
     * 更新最后一次展示的时间
     */
    public void updateLastDisplayTime() {
        // Same epoch-millisecond value as System.currentTimeMillis.
        lastDisplayTime = new Date().getTime();
    }

    /**
     * 广告加载回传listener
     */
    public InterstitialAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * interstitial ID
     */
    public InterstitialAdManager setAdUnitId(String adUnitId) {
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
        // Posted on a shared handler; retryRunnable then calls loadAd on the current wrapper.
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
