/*
 * Acts as the fallback ReportCallback that ReportManager's constructor installs until setDelegate
 * swaps in another one. Each method writes one error-level log entry under TAG, with text from
 * JalbeZo.JalbeZo_2.RenvaZa, and some append the flag, identifier or ad string they receive. Every
 * boolean method returns true, and ReportManager takes true as delivered, so while this class is
 * the delegate nothing is ever kept in ReportManager's pending state.
 */
package CyviVik;

import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.OwnedSubscription;

import java.util.List;

public class DefaultReportCallback implements ReportCallback {
    /**
     * Static and shared by all instances; it is computed once when the class loads, before any
     * callback runs.
     */
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    @Override
    public void onConfigMissing() {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onError(String message) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public boolean applyFlag(boolean flag) {
        // The flag is appended by string concatenation, so the logged text ends in true or false.
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")+flag);
        // ReportManager stores the flag in its pending state before calling this, so the result
        // does not change whether the flag is kept.
        return true;
    }

    @Override
    public boolean applyIdentifier(String identifier) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + identifier);
        return true;
    }

    @Override
    public void onRewardedVideoAdShown(String s) {
        // A null ad string still logs, since concatenation turns it into the text null.
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onRewardedVideoAdClicked(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onRewardedVideoAdCompleted(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onInterstitialAdShown(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onInterstitialAdClosed(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onBannerAdShown(String s) {
        // Unlike the rewarded and interstitial callbacks, the banner callbacks log only the
        // RenvaZa text, without the ad string.
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdClicked(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onBannerAdClosed(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public boolean sendInAppProducts(List<ProductInfo> products) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // Returning true keeps ReportManager from saving the product list for a later sendPending
        // retry; the other send methods here behave the same way.
        return true;
    }

    @Override
    public boolean sendUnconsumedPurchases(List<UnconsumedPurchase> purchases) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendSubscriptionProducts(List<ProductInfo> products) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendOwnedSubscriptions(List<OwnedSubscription> subscriptions) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendPMaxConfig(String config) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendOrderCreated(String order) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendOrderList(String orders) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendOrderState(String orderState) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }
}
