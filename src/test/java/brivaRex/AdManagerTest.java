/*
 * Drives the ad layer through the static calls of CyviVik.brivaRex_2. Each callback that the
 * report delegate hands back is recorded in order in the game list, and the assertions compare
 * that list. setUp sets the unit ids before AdManager.init, then runs init("game") and lets the
 * main looper run briefly before any test shows an ad. Robolectric's main looper runs posted work
 * only when told to, so every show, click or hide is followed by idle before it is checked. Load
 * failures come from failNextLoads on the mediation ad classes, and retry delays are stepped with
 * idleFor.
 */
package brivaRex;

import static CyviVik.brivaRex_2.*;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.*;
import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.plugin.cocos.v310.AppActivity;

import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import CyviVik.DefaultReportCallback;
import CyviVik.ReportManager;

// the started program, called as the game calls it (CyviVik.brivaRex_2), in a sandbox of its own
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"brivaRex"})
public class AdManagerTest {
    // Holds one tag per delegate callback, in arrival order, so the assertions check both which
    // events came and their order.
    private final List<String> game = new ArrayList<>();
    private final AdManager ads = AdManager.getInstance();
    private AppActivity activity;

    @Before
    public void setUp() {
        // for the hidden config (""): unit ids by the setters, the rewarded waterfall by the bootstrap's init
        RewardedAdManager.getInstance().setAdUnitId("rewarded-unit");
        InterstitialAdManager.getInstance().setAdUnitId("interstitial-unit");
        BannerAdManager.getInstance().setAdUnitId("banner-unit");
        ads.init(RuntimeEnvironment.getApplication(), new HashMap<>());
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Each test starts with an ad already loaded, as the first assertion of the rewarded test
        // shows, so the loads begun here complete within the 10 ms idle below.
        init("game");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        // Each override records its kind and the placement. Banner callbacks record no placement,
        // which is why the banner lists hold bare tags.
        ReportManager.getInstance().setDelegate(new DefaultReportCallback() {
            public void onRewardedVideoAdShown(String s) { game.add("rewardedShown " + s); }
            public void onRewardedVideoAdCompleted(String s) { game.add("rewarded " + s); }
            public void onRewardedVideoAdClicked(String s) { game.add("rewardedClicked " + s); }
            public void onRewardedVideoAdClosed(String s) { game.add("rewardedClosed " + s); }
            public void onInterstitialAdShown(String s) { game.add("interstitialShown " + s); }
            public void onInterstitialAdClicked(String s) { game.add("interstitialClicked " + s); }
            public void onInterstitialAdClosed(String s) { game.add("interstitialClosed " + s); }
            public void onBannerAdShown(String s) { game.add("bannerShown"); }
            public void onBannerAdClosed(String s) { game.add("bannerClosed"); }
        });
    }

    private static void idle() {
        // idle runs only the tasks that are due now without moving the clock, so retries scheduled
        // for later stay pending until idleFor reaches them.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoTellsTheGameAndFallsBackToTheInterstitial() {
        assertTrue(hasRewardedVideoAd("level"));
        MaxRewardedAd.failNextLoads(1); // the reload after this show fails: no rewarded ad is ready next
        showRewardedVideoAd("level");
        idle();
        assertTrue(MaxRewardedAd.performAdClick("rewarded-unit"));
        idle();
        // The click comes after the close in the list because the whole show, through to its
        // close, ran in the first idle, and the later click is still reported under the same
        // placement.
        assertEquals(asList("rewardedShown level", "rewarded level", "rewardedClosed level", "rewardedClicked level"), game);

        game.clear();
        // The rewarded reload failed, yet an ad is still reported as available, because the ready
        // interstitial serves as the fallback.
        assertTrue(hasRewardedVideoAd("bonus"));
        showRewardedVideoAd("bonus");
        idle();
        // The fallback reports the interstitial's own show and close around the rewarded
        // completion and close, all under the new placement, so the game still receives the
        // reward.
        assertEquals(asList("interstitialShown bonus", "rewarded bonus", "rewardedClosed bonus", "interstitialClosed bonus"), game);

        // the failed reload is tried again after 1 s
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        // At 999 ms the retry has not run, so the rewarded unit is still empty.
        assertFalse(RewardedAdManager.getInstance().hasRewardedVideo("level"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        // One more millisecond reaches exactly 1000 ms, and the retry's load succeeds because
        // failNextLoads allowed only one failure.
        assertTrue(RewardedAdManager.getInstance().hasRewardedVideo("level"));
    }

    @Test
    public void interstitialFollowsRemoteRateAndCooldown() {
        var switches = new txsXjiT_flower.SwitchConfig.Config();
        // The manager is given this object itself, so later writes to zdufVfP_flower take effect
        // without assigning it again.
        dalriLia.RemoteConfigManager.getInstance().currentConfig = switches;
        var answer = new welraVio.ConfigResponse();
        answer.data = new welraVio.ConfigResponse.Data();
        answer.data.XocYBJo_flower = new txsXjiT_flower.SdkConfig.Config();
        answer.data.XocYBJo_flower.oT87q0h_flower = new txsXjiT_flower.SdkConfig.Sampling();
        // The test keeps a reference to the sampling object handed in here and changes its
        // cooldown field in place further down.
        galvoRio.ConfigStore.getInstance().handleResponse(answer); // no cooldown yet

        switches.zdufVfP_flower = 0; // shown at a rate of 0 %
        showInterstitialAd("menu");
        idle();
        // At a 0 % rate the show is skipped entirely, so the delegate reports nothing.
        assertTrue(game.isEmpty());
        switches.zdufVfP_flower = 100;
        showInterstitialAd("menu");
        idle();
        assertTrue(MaxInterstitialAd.performAdClick("interstitial-unit"));
        idle();
        assertEquals(asList("interstitialShown menu", "interstitialClosed menu", "interstitialClicked menu"), game);
        // After the close, a new interstitial loads for the same unit, so the next show has one
        // ready.
        assertTrue(hasInterstitialAd("menu")); // loaded again after closing

        answer.data.XocYBJo_flower.oT87q0h_flower.MgJAgEY_flower = 60; // a 60 s cooldown
        showInterstitialAd("menu");
        idle();
        // The count stays at 3, so the show inside the 60 s window after the previous one was
        // skipped and reported nothing.
        assertEquals(3, game.size());
    }

    @Test
    public void bannerGoesToTheBottomOfTheContentAndReloadsWhenHidden() {
        showBannerAd(0);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is added last to the activity's content view, so the last child is read.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof MaxAdView);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(asList("bannerShown"), game);

        MaxAdView.failNextLoads(1); // the load that hiding starts fails ...
        dismissBannerAd();
        idle();
        // Hiding detaches the view from its parent and reports bannerClosed.
        assertNull(banner.getParent());
        assertEquals(asList("bannerShown", "bannerClosed"), game);
        showBannerAd(0); // ... so this show drops it and loads a new one
        idle();
        // The failed reload leaves nothing to show, so this call attaches nothing and starts a
        // fresh load instead.
        assertNull(banner.getParent());
        showBannerAd(0);
        idle();
        View shown = content.getChildAt(content.getChildCount() - 1);
        assertTrue(shown instanceof MaxAdView);
        // The view now shown is a different instance from the one that was hidden, so the failed
        // one was discarded.
        assertNotSame(banner, shown);
        assertEquals(asList("bannerShown", "bannerClosed", "bannerShown"), game);
    }

    @Test
    public void iconAndInteractiveAdsReachMediationMiscSdk() {
        // calls is a shared static list, so it is cleared first and only this test's calls are
        // compared.
        MediationMiscSdk.calls.clear();
        adFlyShowIconAd("fly", 1, 2, 3, 4, true);
        adFlyHideIconAd("fly");
        okSpinLoadIconAd("spin");
        idle(); // the calls are posted
        assertTrue(okSpinIsIconReady("spin"));
        okSpinShowIconAd("spin", 5, 6, 7, 8);
        okSpinHideIconAd("spin");
        assertTrue(okSpinIsInteractiveReady("spin"));
        okSpinOpenInteractive("spin");
        flatAdsShowIconAd("flat", 9, 10, 11, 12);
        flatAdsHideIconAd("flat");
        // The final list matches the calling order even though some calls are posted, so the
        // posted and direct calls do not overtake one another.
        idle();
        assertEquals(asList("adFlyShowIconAd(fly, 1, 2, 3, 4, true)", "adFlyHideIconAd(fly)", "okSpinLoadIconAd(spin)",
                "okSpinShowIconAd(spin, 5, 6, 7, 8)", "okSpinHideIconAd(spin)", "okSpinOpenInteractive(spin)",
                "flatAdsShowIconAd(flat, 9, 10, 11, 12)", "flatAdsHideIconAd(flat)"), MediationMiscSdk.calls);
    }

    @Test
    public void failedLoadsRetryAfterDoublingDelays() {
        // Two failures: the first load and the first retry both fail, and the second retry
        // succeeds.
        MaxInterstitialAd.failNextLoads(2);
        // Timeline: the load at t=0 fails, the retry at 1000 ms fails, and the retry 2000 ms after
        // that, at 3000 ms, succeeds.
        InterstitialAdManager.getInstance().load(activity);
        idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(ads.hasInterstitialAd("x"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1)); // first retry after 1 s fails too
        // The clock now stands at 2999 ms, one millisecond before the second retry.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(ads.hasInterstitialAd("x"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1)); // second retry after 2 s loads
        assertTrue(ads.hasInterstitialAd("x"));
    }
}
