/*
 * Declares the callbacks that ReportManager forwards to its delegate: config and error notices, a
 * flag and an identifier, rewarded, interstitial and banner ad events, and billing and order data
 * sends.
 */
package CyviVik;

import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.OwnedSubscription;

import java.util.List;

public interface ReportCallback {

    void onConfigMissing();

    void onError(String message);

    boolean applyFlag(boolean flag);

    boolean applyIdentifier(String identifier);

    void onRewardedVideoAdShown(String s);

    void onRewardedVideoAdClosed(String s);

    void onRewardedVideoAdClicked(String s);

    void onRewardedVideoAdCompleted(String s);

    void onInterstitialAdClicked(String s);

    void onInterstitialAdShown(String s);

    void onInterstitialAdClosed(String s);

    void onBannerAdShown(String s);

    void onBannerAdClicked(String s);

    void onBannerAdClosed(String s);

    /**
     * ReportManager reads true from the send methods as delivered; false makes it keep the value
     * so sendPending can retry it.
     */
    boolean sendInAppProducts(List<ProductInfo> products);

    boolean sendUnconsumedPurchases(List<UnconsumedPurchase> purchases);

    boolean sendSubscriptionProducts(List<ProductInfo> products);

    boolean sendOwnedSubscriptions(List<OwnedSubscription> subscriptions);

    boolean sendPMaxConfig(String config);

    boolean sendOrderCreated(String order);

    boolean sendOrderList(String orders);

    boolean sendOrderState(String orderState);
}
