/*
 * Routes every ReportCallback event through one shared object to a replaceable delegate, which
 * starts as DefaultReportCallback. The flag and identifier are recorded in a PendingState on every
 * call, while billing, config and order data are recorded only when the delegate returns false.
 * Once ActivityLifecycle reports it is initialized, sendPending refreshes values from
 * callaVan.AnalyticsManager. It then re-sends each recorded value through these same methods, so a
 * value leaves the pending state only after the delegate accepts it.
 */
package CyviVik;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.OwnedSubscription;

import java.util.List;

import tortaTra.AnalyticsWrapper;

public class ReportManager implements ReportCallback {

    private final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    /**
     * Created eagerly when the class loads; because the constructor is private, this is the only
     * instance, and getInstance always returns it.
     */
    private static ReportManager INSTANCE = new ReportManager();
    /**
     * Holds at most one value of each kind, so a newer failed send overwrites the older value of
     * that kind instead of queuing it.
     */
    private final PendingState pending = new PendingState();
    /**
     * Set in the constructor and replaced only by setDelegate; passing null there makes every
     * forwarding method throw NullPointerException.
     */
    private ReportCallback delegate;

    private ReportManager() {
        delegate = new DefaultReportCallback();
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * Values already pending stay stored and go to the new delegate on the next sendPending call.
     */
    public void setDelegate(final ReportCallback delegate1) {
        delegate = delegate1;
    }

    @Override
    public void onConfigMissing() {
        delegate.onConfigMissing();
    }

    @Override
    public void onError(final String message) {
        delegate.onError(message);
    }

    @Override
    public boolean applyFlag(final boolean flag) {
        // Stored before forwarding, so the flag is kept even when the delegate returns false.
        pending.flag = flag;
        return delegate.applyFlag(flag);
    }

    @Override
    public boolean applyIdentifier(final String identifier) {
        pending.identifier = identifier;
        return delegate.applyIdentifier(identifier);
    }

    @Override
    public void onRewardedVideoAdShown(final String s) {
        delegate.onRewardedVideoAdShown(s);
    }

    @Override
    public void onRewardedVideoAdClosed(final String s) {
        delegate.onRewardedVideoAdClosed(s);
    }

    @Override
    public void onRewardedVideoAdClicked(final String s) {
        delegate.onRewardedVideoAdClicked(s);
    }

    @Override
    public void onRewardedVideoAdCompleted(final String s) {
        delegate.onRewardedVideoAdCompleted(s);
    }

    @Override
    public void onInterstitialAdClicked(final String s) {
        delegate.onInterstitialAdClicked(s);
    }

    @Override
    public void onInterstitialAdShown(final String s) {
        delegate.onInterstitialAdShown(s);
    }

    @Override
    public void onInterstitialAdClosed(final String s) {
        delegate.onInterstitialAdClosed(s);
    }

    @Override
    public void onBannerAdShown(final String s) {
        delegate.onBannerAdShown(s);
    }

    @Override
    public void onBannerAdClicked(final String s) {
        delegate.onBannerAdClicked(s);
    }

    @Override
    public void onBannerAdClosed(final String s) {
        delegate.onBannerAdClosed(s);
    }

    @Override
    public boolean sendInAppProducts(final List<ProductInfo> products) {
        // Example: if the delegate returns false for a list L, pending.inAppProducts becomes L and
        // false is returned. The other send methods with a pending field follow the same pattern.
        boolean result = delegate.sendInAppProducts(products);
        if (!result) {
            pending.inAppProducts = products;
        }
        return result;
    }

    @Override
    public boolean sendUnconsumedPurchases(final List<UnconsumedPurchase> purchases) {

        boolean result = delegate.sendUnconsumedPurchases(purchases);
        if (!result) {
            pending.unconsumedPurchases = purchases;
        }
        return result;
    }

    @Override
    public boolean sendSubscriptionProducts(final List<ProductInfo> products) {
        boolean result = delegate.sendSubscriptionProducts(products);
        if (!result) {
            pending.subscriptionProducts = products;
        }
        return result;
    }

    @Override
    public boolean sendOwnedSubscriptions(final List<OwnedSubscription> subscriptions) {
        boolean result = delegate.sendOwnedSubscriptions(subscriptions);
        if (!result) {
            pending.ownedSubscriptions = subscriptions;
        }
        return result;
    }

    @Override
    public boolean sendPMaxConfig(final String config) {
        boolean result = delegate.sendPMaxConfig(config);
        if (!result) {
            pending.pMaxConfig = config;
        }
        return result;
    }

    @Override
    public boolean sendOrderCreated(final String order) {
        // The result is passed straight through, so an order the delegate rejects is not stored
        // and sendPending has nothing to retry for it.
        return delegate.sendOrderCreated(order);
    }

    @Override
    public boolean sendOrderList(final String orders) {
        boolean result = delegate.sendOrderList(orders);
        if (!result) {
            pending.orderList = orders;
        }
        return result;
    }

    @Override
    public boolean sendOrderState(final String orderState) {
        boolean result = delegate.sendOrderState(orderState);
        if (!result) {
            pending.orderState = orderState;
        }
        return result;
    }

    // Re-sends every value that the delegate rejected earlier; one that goes through is pending no more.
    public void sendPending() {
        // Nothing is retried before initialization; the else branch only reports an error to the
        // delegate and leaves every pending value in place.
        if (ActivityLifecycle.getInstance().initialized) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            callaVan.AnalyticsManager.getInstance().refreshConfig();
            // getInstance returns this same object, so the call reaches the current delegate's
            // onConfigMissing.
            getInstance().onConfigMissing();
            boolean debugFlag = callaVan.AnalyticsManager.getInstance().isReady();
            // The byte array and the string handed to RenvaZa for the event value are each chosen
            // by the same debugFlag test.
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(debugFlag ? new byte[]{} : new byte[]{}, debugFlag ? "" : ""), true);
            applyFlag(debugFlag);
            // TextUtils.isEmpty is true for null or zero-length text, so an absent identifier is
            // not applied and pending.identifier keeps its last value.
            if (!TextUtils.isEmpty(callaVan.AnalyticsManager.getInstance().getIdentifier())) {
                applyIdentifier(callaVan.AnalyticsManager.getInstance().getIdentifier());
            }
            // Each retry calls this class's own send method. On success the field is cleared here;
            // on failure that method stores the same value again, so it stays pending. One kind
            // failing does not stop the kinds after it.
            if (pending.inAppProducts != null) {
                if (sendInAppProducts(pending.inAppProducts)) {
                    pending.inAppProducts = null;
                }
            }
            if (pending.unconsumedPurchases != null) {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                if (sendUnconsumedPurchases(pending.unconsumedPurchases)) {
                    pending.unconsumedPurchases = null;
                }
            }
            if (pending.subscriptionProducts != null) {
                if (sendSubscriptionProducts(pending.subscriptionProducts)) {
                    pending.subscriptionProducts = null;
                }
            }
            if (pending.ownedSubscriptions != null) {
                if (sendOwnedSubscriptions(pending.ownedSubscriptions)) {
                    pending.ownedSubscriptions = null;
                }
            }
            if (pending.pMaxConfig != null) {
                if (sendPMaxConfig(pending.pMaxConfig)) {
                    pending.pMaxConfig = null;
                }
            }
            if (pending.orderList != null) {
                if (sendOrderList(pending.orderList)) {
                    pending.orderList = null;
                }
            }
            if (pending.orderState != null) {
                if (sendOrderState(pending.orderState)) {
                    pending.orderState = null;
                }
            }
        } else {
            // Goes through the singleton to the delegate's onError; no pending field is touched on
            // this path.
            getInstance().onError(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    /**
     * Fields are package-private; a null data field means nothing of that kind is waiting for a
     * retry.
     */
    static public class PendingState{
        /**
         * Unlike the other fields, flag and identifier are set by applyFlag and applyIdentifier on
         * every call, whatever the delegate returns.
         */
        boolean flag;
        String identifier;
        List<ProductInfo> inAppProducts = null;
        List<UnconsumedPurchase> unconsumedPurchases = null;
        List<ProductInfo> subscriptionProducts = null;
        List<OwnedSubscription> ownedSubscriptions = null;
        String pMaxConfig = null;
        String orderList = null;
        String orderState = null;
    }
}
