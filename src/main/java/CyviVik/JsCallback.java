/*
 * Declares the script-bound hooks under their raw names. Each readable name, such as onError or
 * sendInAppProducts, is a default method that forwards one to one to a raw hook. An implementer
 * such as EvalBridge therefore only supplies the raw hooks, and every readable name follows them.
 * The defaults add no logic: a void forwarder drops nothing and a boolean forwarder returns the
 * raw hook's answer unchanged.
 */
package CyviVik;

import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.OwnedSubscription;

import java.util.List;

// the callbacks to JS, under the names the bridge implements; a ReportCallback through them
public interface JsCallback extends ReportCallback {

    /**
     * Raw hooks. The void ones cannot report a failure. The boolean ones report whether the
     * implementation delivered the call.
     */
    void kWkVhXW_flower();

    void MgJAgEY_flower(String s);

    boolean goRnBJA_flower(boolean b);

    boolean oT87q0h_flower(String s);

    void xnCyWJM_flower(String s);

    void vp21bce_flower(String s);

    void hKrwTv3_flower(String s);

    void dDox4uQ_flower(String s);

    void bxfU06l_flower(String s);

    void RRMclmk_flower(String s);

    void GcKg3VL_flower(String s);

    void wWw7LhY_flower(String s);

    boolean ZendaLio(List<ProductInfo> list);

    boolean tortaTra(List<UnconsumedPurchase> list);

    boolean lorsaLix(List<ProductInfo> list);

    boolean eoxNdir_flower(List<OwnedSubscription> list);

    boolean l9O7JVi_flower(String s);

    boolean IIdRGkV_flower(String s);

    boolean jnJJwhi_flower(String s);

    boolean AA8Wa3o_flower(String s);

    /**
     * Overriding a raw hook changes its readable name too. For example, onError(m) always ends in
     * MgJAgEY_flower(m).
     */
    default void onConfigMissing() {
        kWkVhXW_flower();
    }

    default void onError(String message) {
        MgJAgEY_flower(message);
    }

    default boolean applyFlag(boolean flag) {
        return goRnBJA_flower(flag);
    }

    default boolean applyIdentifier(String identifier) {
        return oT87q0h_flower(identifier);
    }

    /**
     * The ad event names for rewarded, interstitial and banner ads each forward their placement
     * string unchanged.
     */
    default void onRewardedVideoAdShown(String s) {
        xnCyWJM_flower(s);
    }

    default void onRewardedVideoAdClicked(String s) {
        vp21bce_flower(s);
    }

    default void onRewardedVideoAdCompleted(String s) {
        hKrwTv3_flower(s);
    }

    default void onInterstitialAdShown(String s) {
        dDox4uQ_flower(s);
    }

    default void onInterstitialAdClosed(String s) {
        bxfU06l_flower(s);
    }

    default void onBannerAdShown(String s) {
        RRMclmk_flower(s);
    }

    default void onBannerAdClicked(String s) {
        GcKg3VL_flower(s);
    }

    default void onBannerAdClosed(String s) {
        wWw7LhY_flower(s);
    }

    /**
     * The list and order senders return the raw hook's boolean as is, so callers learn whether the
     * implementation accepted the data.
     */
    default boolean sendInAppProducts(List<ProductInfo> products) {
        return ZendaLio(products);
    }

    default boolean sendUnconsumedPurchases(List<UnconsumedPurchase> purchases) {
        return tortaTra(purchases);
    }

    default boolean sendSubscriptionProducts(List<ProductInfo> products) {
        return lorsaLix(products);
    }

    default boolean sendOwnedSubscriptions(List<OwnedSubscription> subscriptions) {
        return eoxNdir_flower(subscriptions);
    }

    default boolean sendPMaxConfig(String config) {
        return l9O7JVi_flower(config);
    }

    default boolean sendOrderCreated(String order) {
        return IIdRGkV_flower(order);
    }

    default boolean sendOrderList(String orders) {
        return jnJJwhi_flower(orders);
    }

    default boolean sendOrderState(String orderState) {
        return AA8Wa3o_flower(orderState);
    }
}
