/*
 * Keeps one banner per process: loads it through RenvaZa.BannerAdWrapper, whose events arrive as
 * MaxAdViewAdListener calls, and pins its view to the bottom of a container or of the activity
 * content. Callers set the unit id and listener first, then call init with an activity. init
 * recycles a banner bound to an earlier activity and starts loading. showBannerAd later attaches
 * the view and starts auto refresh. A failed load is remembered in loadFailed, so the next show
 * recycles the banner and loads a fresh one instead of attaching it. Every event goes to the
 * AdCallback with an empty placement.
 */
package brivaRex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class BannerAdManager {
    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Eager singleton; every caller of getInstance shares this object's activity, container,
     * listener and size.
     */
    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private Activity activity = null;
    private ViewGroup container = null;
    private AdCallback listener = null;

    /**
     * Held statically rather than per instance; init, destroyBanner and, through it, showBannerAd
     * are the places that recycle it and set it back to null.
     */
    private static RenvaZa.BannerAdWrapper bannerAd;

    /**
     * Empty until setAdUnitId; loadAd returns without loading while it is empty or equals the
     * value checked there.
     */
    private String adUnitId = "";
    //banner广告是否加载失败
    private boolean loadFailed = false;

    /**
     * Pixel size used for every layout params object in showBannerAd; set in init from the screen
     * width.
     */
    private int width;
    private int height;

    private BannerAdManager() {}

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before showBannerAd, because isAvailable only turns true once activity is set here.
     * Passing the same activity again keeps the banner, and loadAd just reloads it.
     */
    public void init(Activity activity, ViewGroup viewGroup) {
        //新的Activity：回收绑定旧Activity的banner，按新Activity重建
        if (bannerAd != null && this.activity != activity) {
            bannerAd.recycle();
            bannerAd = null;
        }
        this.activity = activity;
        this.container = viewGroup;
        loadAd();

        width = activity.getResources().getDisplayMetrics().widthPixels;

        // Width to height is 6.4 to 1, the same ratio as 320 by 50. For example, a 1080 px wide
        // screen gives 1080 / 6.4 = 168.75, cast down to 168.
        height = (int) (width / 6.4f);
    }

    /**
     * 加载banner广告
     */
    private void loadAd() {
        // Both early returns leave loadFailed and bannerAd untouched, so nothing is loaded or
        // shown until a usable id is set.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }

        if (TextUtils.equals(adUnitId, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }

        // Cleared before each load so an earlier failure does not make the next showBannerAd
        // destroy the new banner.
        loadFailed = false;

        // An existing wrapper already has its listener, so it is only asked to load again.
        if (bannerAd != null) {
            bannerAd.loadAd();
            return;
        }

        bannerAd = new RenvaZa.BannerAdWrapper(adUnitId, activity);
        bannerAd.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // Read by showBannerAd, which then recycles the banner and triggers a fresh load
                // rather than showing it.
                loadFailed = true;
                Log.e(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + maxError.getAdLoadFailureInfo());

                if (listener != null) {
                    listener.onAdFailed("");
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdShowed("");
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClosed("");
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            // Expand, collapse and display-failure events are ignored and not forwarded to the
            // listener.
            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });

        bannerAd.loadAd();

    }

    private boolean isAvailable() {
        return activity != null;
    }

    /**
     * 展示banner广告
     */
    public void showBannerAd(int place) {
        //广告加载失败，直接销毁
        if (loadFailed) {
            // destroyBanner also starts a new load, so a later call can attach the replacement
            // once it succeeds.
            destroyBanner();
            return;
        }

        if (bannerAd == null || !isAvailable()) {
            return;
        }

        //banner广告已添加到布局，直接返回
        if (bannerAd.getView().getParent() != null) {
            return;
        }

        if (container != null) {
            // A FrameLayout or RelativeLayout container gets the banner pinned to its bottom. Any
            // other container type is not used, and the view goes over the activity content
            // instead.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                container.addView(bannerAd.getView(), fl);
            } else if (container instanceof RelativeLayout) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.addView(bannerAd.getView(), param);

            } else {
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, height);
                param.bottomMargin = 0;
                param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAd.getView(), param);
            }

        } else {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width, height);
            param.bottomMargin = 0;
            param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAd.getView(), param);
        }

        // Refresh starts only after the view is attached, and only on the path that attached it.
        bannerAd.startAutoRefresh();
    }

    /**
     * Safe to call with no banner. It reloads only when an activity has been set through init.
     */
    public void destroyBanner() {
        if (bannerAd != null) {
            bannerAd.recycle();
            bannerAd = null;
        }

        //加载banner广告资源
        if (isAvailable()) {
            loadAd();
        }
    }

    public BannerAdManager setListener(AdCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this so the id and listener setters can be chained before init.
     */
    public BannerAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }
}
