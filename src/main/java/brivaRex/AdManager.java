/*
 * Acts as the single entry point the app uses to start, configure and show ads. It connects the
 * rewarded, interstitial and banner managers to callbacks declared here, applies remote priority
 * and icon settings, and passes every mediation call through only when
 * AppsFlyerUtils.isChannelOther() is true. Calls flow from the public has/show methods into the
 * per-format managers, and their callbacks come back here to be logged through trackEvent and
 * reported to CyviVik.ReportManager. The rewardedFallback flag is shared between
 * showRewardedVideo, showInterstitialAd and the interstitial listener, so an interstitial shown in
 * place of a rewarded video is also reported as a rewarded one.
 */
package brivaRex;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.GsonProvider;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.MediationHelper;
import com.appsflyer.AppContext;
import com.appsflyer.DebugLog;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Map;

import tortaTra.AnalyticsWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdManager {
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  "");
    /**
     * Eager singleton built at class load; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final AdManager INSTANCE = new AdManager();
    /**
     * Set once either applySdkPriority variant has applied a non-empty drop-in list; after that
     * both variants return early and ignore later configs.
     */
    private boolean sdkPriorityApplied = false;
    /**
     * Set only after a non-empty icon array has been forwarded, after which applyIconAdConfig
     * ignores every later call.
     */
    private boolean iconConfigApplied = false;
    /**
     * Only showInterstitialAd clears it, so after a fallback it stays true until the next direct
     * interstitial show; the interstitial listener reads it to add rewarded reporting.
     */
    private boolean rewardedFallback = false; // 激励视频不可用时，show方法使用插屏广告替代

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a nested JSON payload: p holds eventName, plus error under a second key only when
     * error is non-empty, and obj pairs a fixed key/value with p before the result goes to
     * AnalyticsWrapper.logEvent. Any exception is printed and swallowed, so tracking never
     * interrupts the ad flow.
     */
    private void trackEvent(String eventName, String error) {
        try {
            JSONObject obj = new JSONObject();
            JSONObject p = new JSONObject();
            p.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), eventName);
            if (!TextUtils.isEmpty(error)) {
                p.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), error);
            }

            obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""),JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
            obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), p);
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化 Application
     */
    public void init(Application application, Map<String, String> mediationIds) {
        // drop in sdk
        RewardedVideoManager.getInstance().init();

        // mediation
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            // The mediation SDK starts only for the channel accepted by isChannelOther and also
            // receives AppContext.getIsNewDay(); the rewarded manager above is initialised on
            // every channel.
            MediationMiscSdk.init(application, mediationIds, AppContext.getIsNewDay());
        }
    }

    /**
     * 应用优先级配置
     *
     * @param data 优先级配置JSON字符串
     */
    public void applySdkPriority(String data) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
        DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  "") + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 防止重复应用
        if (sdkPriorityApplied) {
            return;
        }

        // A parse failure lands in the empty catch and is ignored, leaving the flag unset so a
        // later valid string can still be applied.
        try {
            JSONObject jsonObj = new JSONObject(data);
            // Returns without applying anything unless the channel check passes and both priority
            // keys are present, even if one array alone would be usable.
            if (!com.appsflyer.AppsFlyerUtils.isChannelOther() || !jsonObj.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  "")) || !jsonObj.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""))) {
                return;
            }
            JSONArray dropInSdkPriority = jsonObj.optJSONArray(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
            JSONArray mediationSdkPriority = jsonObj.optJSONArray(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));

            // Only the drop-in list sets sdkPriorityApplied. JSON with an empty drop-in array but
            // a non-empty mediation array therefore reapplies the mediation order on every later
            // call.
            if (dropInSdkPriority != null && dropInSdkPriority.length() > 0) {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                RewardedVideoManager.getInstance().setSdkPriority(dropInSdkPriority);
                sdkPriorityApplied = true;
            }
            if (mediationSdkPriority != null && mediationSdkPriority.length() > 0) {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                MediationMiscSdk.setSdkPriority(mediationSdkPriority);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 应用优先级配置
     *
     * @param data 优先级配置Map
     */
    public void applySdkPriorityMap(Map<String, List<txsXjiT_flower.SdkConfig.SdkPriority>> data) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
        // 防止重复应用
        if (sdkPriorityApplied) {
            return;
        }

        try {
            // Unlike the JSON variant, either key may be absent here; each list is applied on its
            // own when it is non-empty.
            if (data == null || data.isEmpty() || !com.appsflyer.AppsFlyerUtils.isChannelOther()) {
                return;
            }
            List<txsXjiT_flower.SdkConfig.SdkPriority> dropInSdkPriority = data.get(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
            List<txsXjiT_flower.SdkConfig.SdkPriority> mediationSdkPriority = data.get(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));

            if (dropInSdkPriority != null && dropInSdkPriority.size() > 0) {
                // The typed SdkPriority list is serialised with the shared Gson and parsed back as
                // List<Map<String, Object>>, the shape the setSdkPriority call below receives. For
                // example, two entries become two maps keyed by their serialised field names.
                String dropInSdkPriorityString = GsonProvider.getGson().toJson(dropInSdkPriority);
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                zalraTo.LogUtils.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  "") + dropInSdkPriorityString);
                Type type = new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {
                }.getType();
                List<Map<String, Object>> dropInPriorityList = GsonProvider.getGson().fromJson(dropInSdkPriorityString, type);
                RewardedVideoManager.getInstance().setSdkPriority(dropInPriorityList);
                sdkPriorityApplied = true;
            }
            // The mediation list goes through the same round trip but never sets the flag.
            if (mediationSdkPriority != null && mediationSdkPriority.size() > 0) {
                String mediationSdkPriorityString = GsonProvider.getGson().toJson(mediationSdkPriority);
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                zalraTo.LogUtils.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  "") + mediationSdkPriorityString);
                Type type = new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {
                }.getType();
                List<Map<String, Object>> mediationPriorityList = GsonProvider.getGson().fromJson(mediationSdkPriorityString, type);
                MediationMiscSdk.setSdkPriority(mediationPriorityList);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Parses the JSON string and, for the accepted channel, forwards a non-empty icon array to
     * MediationMiscSdk.setIconAdConfig. Empty, unparsable or rejected input leaves the flag unset,
     * so a later call can still apply a config.
     */
    public void applyIconAdConfig(String data) {
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
        DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  "") + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 防止重复应用
        if (iconConfigApplied) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(data);
            if (!com.appsflyer.AppsFlyerUtils.isChannelOther() || !jsonObj.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""))) {
                return;
            }
            JSONArray adConfig = jsonObj.optJSONArray(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
            if (adConfig != null && adConfig.length() > 0) {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                MediationMiscSdk.setIconAdConfig(adConfig);
                iconConfigApplied = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The activity goes to MediationHelper before the three formats start; each format then
     * attaches its listener and begins loading, and the mediation SDK receives the activity only
     * on the accepted channel.
     */
    public void init(Activity activity, ViewGroup adViewContainer) {
        MediationHelper.setActivity(activity);
        initRewardedVideo(activity);
        initInterstitial(activity);
        initBanner(activity, adViewContainer);

        // mediation
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.init(activity);
        }
    }

    /**
     * Returns true when either a rewarded video or an interstitial is ready for adPos, matching
     * showRewardedVideo's fallback to an interstitial.
     */
    public boolean hasRewardedVideo(String adPos) {
        return RewardedVideoManager.getInstance().hasRewardedVideo(adPos)
                || hasInterstitialAd(adPos);

    }

    public void showRewardedVideo(String adPos) {
        trackEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), null);
        if (RewardedVideoManager.getInstance().hasRewardedVideo(adPos)) {
            RewardedVideoManager.getInstance().showRewardedVideo(adPos);
        } else {
            // With no rewarded video ready, the interstitial is shown directly through its
            // manager, skipping the rate and cooldown checks in showInterstitialAd. The flag makes
            // its callbacks also report rewarded events.
            rewardedFallback = true;
            InterstitialAdManager.getInstance().showInterstitialAd(adPos);
        }
    }

    public boolean hasInterstitialAd(String adPos) {
        return InterstitialAdManager.getInstance().hasInterstitialAd(adPos);
    }

    public void showInterstitialAd(String adPos) {
        // Cleared first so this direct interstitial's callbacks are not reported as a rewarded
        // fallback, even when a check below returns early.
        rewardedFallback = false;
        // Probability gate: isHitProbability receives the rate from AnalyticsManager, and a miss
        // skips the ad.
        if (!BrasaNex.AppUtils.isHitProbability(callaVan.AnalyticsManager.getInstance()
                .getRate())) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
            return;
        }
        long timeDis = new Date().getTime() - InterstitialAdManager.getInstance().getLastDisplayTime();
        // The cooldown is getRatio() seconds. With a ratio of 30 and the last display 20000 ms
        // ago, 20000 < 30000 and the ad is skipped; at 31000 ms it is shown.
        if (timeDis < callaVan.AnalyticsManager.getInstance().getRatio() * 1000.0F) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
            return;
        }
        InterstitialAdManager.getInstance().showInterstitialAd(adPos);
    }

    public void showBannerAd(int show) {
        BannerAdManager.getInstance().showBannerAd(show);
    }

    /**
     * Hiding is done by destroying the banner through BannerAdManager.destroyBanner.
     */
    public void hideBannerAd() {
        BannerAdManager.getInstance().destroyBanner();
    }




    /**
     * 初始化激励视频
     *
     * @param activity Activity
     */
    private void initRewardedVideo(Activity activity) {
        // Loading starts on RewardedAdManager while the listener is set on RewardedVideoManager.
        // Shown and completed events are tracked, and all four events are reported with the ad's
        // extra info.
        RewardedAdManager.getInstance().load(activity);
        RewardedVideoManager.getInstance().setOutVideoAdListener(new ralvaVio.RewardedAdListener() {
            @Override
            public void onRewardedAdShowed(ralvaVio.RewardedAdBase ad) {
                trackEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                CyviVik.ReportManager.getInstance().onRewardedVideoAdShown(ad.getExtraInfo());
            }

            @Override
            public void onRewardedAdCompleted(ralvaVio.RewardedAdBase ad) {
                trackEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                CyviVik.ReportManager.getInstance().onRewardedVideoAdCompleted(ad.getExtraInfo());
            }

            @Override
            public void onRewardedAdClick(ralvaVio.RewardedAdBase  ad) {
                CyviVik.ReportManager.getInstance().onRewardedVideoAdClicked(ad.getExtraInfo());
            }


            @Override
            public void onRewardedAdClosed(ralvaVio.RewardedAdBase ad) {
                CyviVik.ReportManager.getInstance().onRewardedVideoAdClosed(ad.getExtraInfo());
                // Stamping the interstitial's last display time here makes showInterstitialAd wait
                // out its cooldown after a rewarded ad closes.
                InterstitialAdManager.getInstance().updateLastDisplayTime();
            }

        });
    }

    /**
     * 初始化插屏广告
     *
     * @param activity Activity
     */
    private void initInterstitial(Activity activity) {
        // The listener is set before load runs on the returned object, so load results reach it;
        // loaded, failed and rewarded events are ignored.
        InterstitialAdManager.getInstance().setListener(new AdCallback() {

            @Override
            public void onAdLoaded(String adPos) {
            }

            @Override
            public void onAdShowed(String adPos) {
                // Extra tracking happens only when this interstitial was shown by the rewarded
                // fallback.
                if (rewardedFallback) {
                    trackEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                }
                CyviVik.ReportManager.getInstance().onInterstitialAdShown(adPos);
            }

            @Override
            public void onAdFailed(String adPos) {
            }

            @Override
            public void onAdClicked(String adPos) {
                CyviVik.ReportManager.getInstance().onInterstitialAdClicked(adPos);
            }

            @Override
            public void onAdClosed(String adPos) {
                // A fallback interstitial's close is reported as rewarded completed and rewarded
                // closed for the same adPos, with no completion check, followed by the normal
                // interstitial close report.
                if (rewardedFallback) {
                    trackEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{},  ""));
                    CyviVik.ReportManager.getInstance().onRewardedVideoAdCompleted(adPos);
                    CyviVik.ReportManager.getInstance().onRewardedVideoAdClosed(adPos);
                }
                CyviVik.ReportManager.getInstance().onInterstitialAdClosed(adPos);

            }

            @Override
            public void onAdRewarded(String adPos) {
            }
        }).load(activity);
    }

    /**
     * 初始化Banner广告
     *
     * @param activity Activity
     */
    private void initBanner(Activity activity, ViewGroup adViewContainer) {
        // Follows the same pattern as the interstitial: the listener is set first, then init
        // receives the container that holds the banner view; shown, clicked and closed events are
        // reported.
        BannerAdManager.getInstance().setListener(new AdCallback() {

            @Override
            public void onAdLoaded(String adPos) {
            }

            @Override
            public void onAdShowed(String adPos) {
                CyviVik.ReportManager.getInstance().onBannerAdShown(adPos);
            }

            @Override
            public void onAdFailed(String adPos) {
            }

            @Override
            public void onAdClicked(String adPos) {
                CyviVik.ReportManager.getInstance().onBannerAdClicked(adPos);
            }

            @Override
            public void onAdClosed(String adPos) {
                CyviVik.ReportManager.getInstance().onBannerAdClosed(adPos);
            }

            @Override
            public void onAdRewarded(String adPos) {
            }
        }).init(activity, adViewContainer);
    }

    /**
     * Each icon and interactive helper from here down forwards to MediationMiscSdk only on the
     * channel accepted by isChannelOther and does nothing otherwise.
     */
    public void adFlyShowIconAd(String baseName, int x, int y, int width, int height, boolean isCircle) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.adFlyShowIconAd(baseName, x, y, width, height, isCircle);
        }
    }

    public void adFlyHideIconAd(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.adFlyHideIconAd(baseName);
        }
    }

    public void okSpinLoadIconAd(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.okSpinLoadIconAd(baseName);
        }
    }

    /**
     * Readiness queries return false on other channels without asking the SDK.
     */
    public boolean okSpinIsIconReady(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            return MediationMiscSdk.okSpinIsIconReady(baseName);
        }
        return false;
    }

    public void okSpinShowIconAd(String baseName, int x, int y, int width, int height) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.okSpinShowIconAd(baseName, x, y, width, height);
        }
    }

    public void okSpinHideIconAd(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.okSpinHideIconAd(baseName);
        }
    }

    public boolean okSpinIsInteractiveReady(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            return MediationMiscSdk.okSpinIsInteractiveReady(baseName);
        }
        return false;
    }

    public void okSpinOpenInteractive(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.okSpinOpenInteractive(baseName);
        }
    }

    /**
     * The flat-ads icon call takes position and size but no circle option, unlike adFlyShowIconAd.
     */
    public void flatAdsShowIconAd(String baseName, int x, int y, int width, int height) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.flatAdsShowIconAd(baseName, x, y, width, height);
        }
    }

    public void flatAdsHideIconAd(String baseName) {
        if (com.appsflyer.AppsFlyerUtils.isChannelOther()) {
            MediationMiscSdk.flatAdsHideIconAd(baseName);
        }
    }

}
