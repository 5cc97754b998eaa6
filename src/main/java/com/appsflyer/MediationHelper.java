/*
 * Keeps the current activity in a static field. setActivity and onResume set it, and onPause
 * clears it only if the pausing activity is the one held. Because of that check, a pause that
 * arrives after the next activity's resume does not wipe the field. init starts the AppLovin SDK
 * and gives the rewarded, interstitial and banner managers their unit ids from AdUnitIds.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

import java.util.Locale;
import java.util.Map;

import brivaRex.AdUnitIds;
import brivaRex.BannerAdManager;
import brivaRex.InterstitialAdManager;
import brivaRex.RewardedAdManager;
import layaair.game.browser.ExportJavaFunction;

// Bootstrap of the ad-mediation SDK (AppLovin MAX): start-up, ad unit ids, current activity, debugger.
public class MediationHelper {
    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    private static Activity activity;

    public static void init(Application application, Map<String, String> config) {
        // Logs the config map that was passed in. Nothing else in init reads it.
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + config);
        AppLovinSdk.getInstance(application).initializeSdk();
        RewardedAdManager.getInstance().setAdUnitId(AdUnitIds.MAX_UNIT_ID_REWARD);
        InterstitialAdManager.getInstance().setAdUnitId(AdUnitIds.MAX_UNIT_ID_INTERSTITIAL);
        BannerAdManager.getInstance().setAdUnitId(AdUnitIds.MAX_UNIT_ID_BANNER);
    }

    public static void setActivity(Activity current) {
        activity = current;
    }

    /**
     * Uses the activity passed in, not the stored one.
     */
    public static void showMediationDebugger(Activity current) {
        AppLovinSdk.getInstance(current).showMediationDebugger();
    }

    public static void onResume(Activity current) {
        activity = current;
    }

    public static void onPause(Activity current) {
        // The activity is compared by reference, so only the same Activity object clears the
        // field.
        if (activity == current) {
            activity = null;
        }
    }

    // Hands the game the key for the device's country: keyPh in the Philippines, keyEn elsewhere.
    public static void sendCountryKey(String keyEn, String keyPh, Object cb) {
        boolean ph = TextUtils.equals(Locale.getDefault().getCountry(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // The chosen key goes back through the game's callback object cb.
        ExportJavaFunction.CallBackToJS(cb, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), ph ? keyPh : keyEn);
    }
}
