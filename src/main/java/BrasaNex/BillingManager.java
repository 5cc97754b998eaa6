/*
 * Wraps a Play Billing `BillingClient` for one Activity. It connects when constructed and caches
 * `SkuDetails` from `querySkuDetails` in a map keyed by SKU. It launches purchase flows only for
 * SKUs already in that cache. Each PURCHASED purchase is either acknowledged or consumed, then
 * added to `ownedPurchases`, passed to the `Listener` and reported to analytics. Requests go
 * through `executeWhenConnected`, which runs the work at once when `connected` is set and
 * otherwise starts a connection that runs the work on successful setup. `queryPurchases` and
 * `queryPurchaseHistory` send their results through `handleQueryResult`, which clears
 * `ownedPurchases` and replays each purchase through `onPurchasesUpdated`.
 */
package BrasaNex;

import static JalbeZo.JalbeZo_2.RenvaZa;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {


    /**
     * Left non-final so the static initializer below can assign it from `RenvaZa`.
     */
    private static String TAG = "";
    private static final String EMPTY = "";
    /**
     * Sentinel held by `setupResponseCode` until the first `onBillingSetupFinished` callback
     * stores a real code.
     */
    public static final int RESPONSE_UNKNOWN = -1;

    static {
        TAG = RenvaZa(new byte[]{}, "");
    }

    private final Activity mActivity;
    private BillingClient billingClient;
    /**
     * SKU to `SkuDetails` cache, filled only by `querySkuDetails` callbacks and read by the price
     * getters, `purchase`, `shouldAcknowledge` and `reportPurchase`; every access in this class
     * synchronizes on the map itself.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /**
     * Purchases whose acknowledge or consume callback has run; `handleQueryResult` clears it
     * before replaying a fresh query result.
     */
    private final Set<Purchase> ownedPurchases = new HashSet<>();
    private final Listener listener;
    /**
     * Set true only when setup returns OK and false on disconnect; `executeWhenConnected` uses it
     * to decide whether to reconnect first.
     */
    private boolean connected;
    /**
     * Overwritten after every setup attempt, whatever its code, so a later failed reconnect makes
     * `isSetupSuccessful` return false again.
     */
    private int setupResponseCode = RESPONSE_UNKNOWN;

    /**
     * Created lazily by `consume`; tokens are never removed, so each token is sent for consumption
     * at most once per manager, even if that consume call fails.
     */
    private Set<String> consumedTokens;

    /**
     * `querySkuDetails` puts SKUs here when its type equals the string from `RenvaZa`, and into
     * `otherTypeSkus` otherwise. `shouldAcknowledge` consults `otherTypeSkus` for SKUs whose
     * details are not cached yet.
     */
    private Set<String> matchedTypeSkus = new ArraySet<>();
    private Set<String> otherTypeSkus = new ArraySet<>();

    /**
     * The client is built with this object as its `PurchasesUpdatedListener` and with pending
     * purchases enabled. `listener.onConnected` fires only if the first setup returns OK. It runs
     * before `setupResponseCode` is stored, so inside it `isSetupSuccessful` still reports false.
     */
    public BillingManager(Activity activity, Listener listener) {
        DebugLog.d(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, ""));
        this.mActivity = activity;
        this.listener = listener;

        billingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        DebugLog.d(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, ""));
        startConnection(new Runnable() {
            @Override
            public void run() {
                listener.onConnected();
                DebugLog.d(RenvaZa(new byte[]{}, ""),
                        RenvaZa(new byte[]{}, ""));

            }
        });

    }

    /**
     * Stays false while the code is still -1, that is before any setup has finished.
     */
    boolean isSetupSuccessful() {
        return setupResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns the formatted price from cached details, or `EMPTY` when the SKU has not been loaded
     * by `querySkuDetails`.
     */
    public String getPrice(@NonNull String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                final SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPrice();
                }
            }
        }
        return EMPTY;
    }

    public String getOriginalPrice(@NonNull String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                final SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getOriginalPrice();
                }
            }
        }
        return EMPTY;
    }

    /**
     * Returns null for any SKU not cached yet, which makes `reportPurchase` skip reporting.
     */
    public SkuDetails getSkuDetails(@NonNull String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return skuDetailsMap.get(sku);
            }
        }
        return null;
    }

    /**
     * Micros are millionths of the currency unit, so 1990000 means 1.99; returns 0 when the SKU is
     * not cached.
     */
    public long getPriceAmountMicros(@NonNull String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                final SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPriceAmountMicros();
                }
            }
        }
        return 0;
    }

    public String getPriceCurrencyCode(@NonNull String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                final SkuDetails skuDetails = skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    return skuDetails.getPriceCurrencyCode();
                }
            }
        }
        return EMPTY;
    }

    /**
     * Called by the billing client after a purchase flow, and also by `handleQueryResult` with a
     * synthesized OK result. `listener.onResponseCode` sees every code. An OK result with a null
     * list fails the first test, is not USER_CANCELED, and so falls to the logging branch.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable final List<Purchase> purchases) {
        final int responseCode = billingResult.getResponseCode();
        listener.onResponseCode(responseCode);
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            DebugLog.d(TAG, RenvaZa(new byte[]{}, ""));
            // A user cancel only shows a short toast; nothing is acknowledged or consumed.
            Toast.makeText(mActivity, RenvaZa(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            DebugLog.d(TAG, RenvaZa(new byte[]{}, "") + responseCode + billingResult.getDebugMessage());
        }
    }

    /**
     * Empty ids make `launchBillingFlow` build its params without account or profile ids.
     */
    public boolean purchase(final @NonNull String productId) {
        return purchase(productId, "", "");
    }

    public boolean purchase(final @NonNull String productId, final String obfuscatedAccountId, final String obfuscatedProfileId) {
        synchronized (skuDetailsMap) {
            // Returns false without contacting billing when `productId` has no cached details, so
            // `querySkuDetails` must have completed for it first.
            return !skuDetailsMap.containsKey(productId) ? false : launchBillingFlow(skuDetailsMap.get(productId), obfuscatedAccountId, obfuscatedProfileId);
        }
    }

    public boolean launchBillingFlow(final SkuDetails skuDetails) {
        return launchBillingFlow(skuDetails, "", "");
    }

    /**
     * Returns false when setup has not succeeded. A true result only means the flow was launched;
     * the purchase outcome arrives later in `onPurchasesUpdated`.
     */
    public boolean launchBillingFlow(final SkuDetails skuDetails, String obfuscatedAccountId, String obfuscatedProfileId) {
        if (!isSetupSuccessful()) return false;

        Log.v(TAG, RenvaZa(new byte[]{}, "") + obfuscatedAccountId + RenvaZa(new byte[]{}, "") + obfuscatedProfileId);

        BillingFlowParams params;
        // Both ids must be non-empty to be attached; if only one is set, neither is sent.
        if (!TextUtils.isEmpty(obfuscatedAccountId) && !TextUtils.isEmpty(obfuscatedProfileId)) {
            params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(obfuscatedAccountId).setObfuscatedProfileId(obfuscatedProfileId).build();
        } else {
            params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        }

        BillingResult billingResult = billingClient.launchBillingFlow(mActivity, params);
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Ends the connection and drops the client only when it reports ready; otherwise
     * `billingClient` is kept as it is.
     */
    public void destroy() {
        DebugLog.d(TAG, RenvaZa(new byte[]{}, ""));
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }


    /**
     * Records the SKUs in one of the two type sets before querying, so `shouldAcknowledge` can
     * classify them even before their details arrive.
     */
    public void querySkuDetails(@BillingClient.SkuType final String type, @NonNull final List<String> skus, @NonNull final SkuDetailsResponseListener skuDetailsListener) {

        if (TextUtils.equals(RenvaZa(new byte[]{}, ""), type)) {
            matchedTypeSkus.addAll(skus);
        } else {
            otherTypeSkus.addAll(skus);
        }

        executeWhenConnected(new Runnable() {
            @Override
            public void run() {

                final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();


                builder.setSkusList(skus).setType(type);
                billingClient.querySkuDetailsAsync(builder.build(),
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult,
                                                             List<SkuDetails> skuDetailsList) {

                                // Details are cached before the caller's listener runs, so that
                                // listener can already use `getPrice` and `purchase`. The caller
                                // is still called on failure, with the original result.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                    synchronized (skuDetailsMap) {
                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            DebugLog.d(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + skuDetails);
                                            skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                                        }
                                    }
                                }
                                skuDetailsListener.onSkuDetailsResponse(billingResult, skuDetailsList);

                            }
                        });
            }
        });
    }

    /**
     * The token is recorded before the asynchronous consume is queued, so a repeat call made while
     * the first is pending also returns early. The result reaches the caller through
     * `listener.onConsumed`.
     */
    public void consume(@NonNull final String purchaseToken, final String payload) {
        if (consumedTokens == null) {
            consumedTokens = new HashSet<>();
        } else if (consumedTokens.contains(purchaseToken)) {
            DebugLog.v(TAG, RenvaZa(new byte[]{}, ""));
            return;
        }
        consumedTokens.add(purchaseToken);

        final ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                listener.onConsumed(purchaseToken, billingResult.getResponseCode());
            }
        };
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                final ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(builder.build(), consumeListener);
            }
        });

    }

    public int getSetupResponseCode() {
        return setupResponseCode;
    }

    //自动确认或消耗
    private void handlePurchase(final Purchase purchase) {

        // Only PURCHASED purchases are processed; pending or other states return at the else
        // branch with nothing recorded.
        final uXvgHch_flower.PurchaseInfo beanData = new uXvgHch_flower.PurchaseInfo();
        beanData.extraInfo = BillingState.extraInfo;
        beanData.sku = purchase.getSku();

        DebugLog.d(TAG, String.format(RenvaZa(new byte[]{}, ""), purchase.isAcknowledged(), purchase.getPurchaseState(), purchase.getOriginalJson()));


        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Purchases `shouldAcknowledge` accepts are acknowledged and stay owned. All others
            // are consumed, so the same SKU can be bought again.
            if (shouldAcknowledge(purchase)) {
                final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {

                        // This callback records and reports the purchase without checking the
                        // acknowledge response code. The consume branch below does so only on OK.
                        ownedPurchases.add(purchase);
                        listener.onPurchased(purchase);

                        DebugLog.v(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + purchase.getOriginalJson());
                        // This branch reports only when the order id is non-empty; the consume
                        // branch reports without that check.
                        if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                            reportPurchase(purchase, RenvaZa(new byte[]{}, ""));
                        }

                    }
                });
            } else {
                final ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            ownedPurchases.add(purchase);
                            listener.onPurchased(purchase);

                            DebugLog.v(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + purchase.getOriginalJson());

                            reportPurchase(purchase, RenvaZa(new byte[]{}, ""));
                        }
                    }
                });
            }
        } else {
            return;
        }

        DebugLog.d(TAG,
                RenvaZa(new byte[]{}, "")
                        + purchase
                        + RenvaZa(new byte[]{}, "")
                        + purchase.getSignature()
                        + purchase.isAutoRenewing());
    }

    /**
     * When details are cached, their type alone decides. Otherwise the SKU must be in
     * `otherTypeSkus` or start with the prefix from `RenvaZa`. Any other uncached SKU returns
     * false and is consumed by `handlePurchase`.
     */
    public boolean shouldAcknowledge(final Purchase purchase) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(), RenvaZa(new byte[]{}, ""));
            } else {
                return otherTypeSkus.contains(purchase.getSku()) || purchase.getSku().startsWith(RenvaZa(new byte[]{}, ""));
            }
        }
    }

    /**
     * Same rule as the `Purchase` overload, applied to a bare SKU string.
     */
    public boolean shouldAcknowledge(final String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(), RenvaZa(new byte[]{}, ""));
            } else {
                return otherTypeSkus.contains(sku) || sku.startsWith(RenvaZa(new byte[]{}, ""));
            }
        }
    }


    /**
     * On OK, clears `ownedPurchases` and replays the list through `onPurchasesUpdated` with a
     * newly built OK result, so every queried purchase takes the same acknowledge-or-consume path.
     * Any other code leaves `ownedPurchases` untouched.
     */
    private void handleQueryResult(final Purchase.PurchasesResult result) {
        if (billingClient != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG, RenvaZa(new byte[]{}, ""));
            ownedPurchases.clear();

            final BillingResult.Builder builder = BillingResult.newBuilder();
            builder.setResponseCode(BillingClient.BillingResponseCode.OK);

            onPurchasesUpdated(builder.build(), result.getPurchasesList());

        } else {
            DebugLog.d(TAG, RenvaZa(new byte[]{}, "") +
                    result.getResponseCode() + RenvaZa(new byte[]{}, ""));
        }
    }

    //判断设备是否支持所需功能
    public boolean isRequiredFeatureSupported() {
        // Dereferences `billingClient` directly; returns true only when the client answers OK for
        // the feature string from `RenvaZa`.
        final BillingResult billingResult = billingClient.isFeatureSupported(RenvaZa(new byte[]{}, ""));
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG, RenvaZa(new byte[]{}, "") +
                    billingResult.getResponseCode());
        }

        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }


    //启动查询
    public void queryPurchases() {
        // `BillingClient.queryPurchases` is synchronous here and runs inside the connected
        // callback. Timings are measured from `time`, taken before the first query.
        executeWhenConnected(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                final Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(RenvaZa(new byte[]{}, ""));

                DebugLog.v(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + (System.currentTimeMillis() - time) + RenvaZa(new byte[]{}, ""));
                // The second query runs only when the feature is supported. Its purchases are
                // merged into the first result, and the first result's response code alone decides
                // what `handleQueryResult` does.
                if (isRequiredFeatureSupported()) {
                    Purchase.PurchasesResult extraResult = billingClient.queryPurchases(RenvaZa(new byte[]{}, ""));

                    DebugLog.v(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + (System.currentTimeMillis() - time) + RenvaZa(new byte[]{}, ""));

                    DebugLog.v(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + extraResult.getResponseCode() + RenvaZa(new byte[]{}, "")
                            + extraResult.getPurchasesList().size());

                    if (extraResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Appending to the list held by `purchasesResult` lets `handleQueryResult`
                        // receive both sets in one result.
                        purchasesResult.getPurchasesList().addAll(extraResult.getPurchasesList());
                    } else {
                        DebugLog.e(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, ""));
                    }
                } else if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    DebugLog.v(RenvaZa(new byte[]{}, ""),
                            RenvaZa(new byte[]{}, ""));
                } else {
                    DebugLog.d(RenvaZa(new byte[]{}, ""),
                            RenvaZa(new byte[]{}, "")
                                    + purchasesResult.getResponseCode());
                }
                //处理查询结果
                handleQueryResult(purchasesResult);


            }
        });
    }

    //查询购买历史
    public void queryPurchaseHistory(@BillingClient.SkuType final String type) {
        //连接
        executeWhenConnected(new Runnable() {
            // For the type that equals the `RenvaZa` string, history is queried only when
            // `isRequiredFeatureSupported` passes; other types are queried directly.
            @Override
            public void run() {
                //判断是否支持
                if (type.equals(RenvaZa(new byte[]{}, ""))) {
                    if (!isRequiredFeatureSupported()) {
                        return;
                    }
                }

                billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult,
                                                          List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        try {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                final List<Purchase> purchaseList = new ArrayList<>();
                                for (PurchaseHistoryRecord historyRecord : purchaseHistoryRecordList) {
                                    // The `Purchase` constructor parses the record's JSON and
                                    // throws on malformed input. The surrounding catch prints it
                                    // and drops the whole batch, so `handleQueryResult` is never
                                    // reached.
                                    Purchase purchase = new Purchase(historyRecord.getOriginalJson(), historyRecord.getSignature());
                                    purchaseList.add(purchase);
                                }
                                // Wraps the converted list with the original `BillingResult`, so
                                // `handleQueryResult` clears `ownedPurchases` and replays history
                                // records as if they were current purchases.
                                final Purchase.PurchasesResult result = new Purchase.PurchasesResult(billingResult, purchaseList);

                                DebugLog.d(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + billingResult + RenvaZa(new byte[]{}, "") + result.getPurchasesList());
                                handleQueryResult(result);
                            } else {
                                Log.d(RenvaZa(new byte[]{}, ""), String.format(RenvaZa(new byte[]{}, ""),
                                        billingResult.getResponseCode(), billingResult.getDebugMessage()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

    }


    /**
     * `onReady` runs only on an OK setup, after `connected` is set. On any other code it is
     * dropped, so work queued by `executeWhenConnected` is not retried.
     */
    public void startConnection(final Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                DebugLog.d(RenvaZa(new byte[]{}, ""), RenvaZa(new byte[]{}, "") + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query product details here.
                    connected = true;
                    if (onReady != null) {
                        onReady.run();
                    }
                }
                setupResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                connected = false;
            }
        });
    }

    /**
     * While disconnected, each call starts its own connection attempt and the task runs only if
     * that attempt succeeds.
     */
    private void executeWhenConnected(final Runnable executeOnSuccess) {

        if (connected) {
            executeOnSuccess.run();
        } else {
            startConnection(executeOnSuccess);
        }
    }


    /**
     * Reports silently nothing when the purchase is null or its SKU has no cached details.
     * `eventType` keeps its default unless `type` equals the comparison string.
     */
    private void reportPurchase(final Purchase purchase, final String type) {
        if (purchase == null) return;
        final SkuDetails productInfo = getSkuDetails(purchase.getSku());
        if (productInfo == null) return;

        String eventType = RenvaZa(new byte[]{}, "");
        if (TextUtils.equals(type, RenvaZa(new byte[]{}, ""))) {
            eventType = RenvaZa(new byte[]{}, "");
        }

        // Converts micros to units, for example 4990000 / 1000000 gives 4.99.
        double price = (double) productInfo.getPriceAmountMicros() / 1000000;
        final String currencyCode = productInfo.getPriceCurrencyCode();
        final String orderId = purchase.getOrderId();

        // The event carries the price, currency and order id; any exception is printed and
        // swallowed, so reporting never interrupts purchase handling.
        try {
            com.appsflyer.AdjustWrapper.trackEvent(eventType, price, currencyCode, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Loads a class by name and invokes a static method on it (null receiver) with the
            // application context of `BillingState.activity`, the event type and a string joining
            // the formatted price, currency code and micros. Every failure, including a missing
            // class or method, is caught and printed.
            Class<?> clazz = Class.forName(RenvaZa(new byte[]{}, ""));
            Method method = clazz.getMethod(RenvaZa(new byte[]{}, ""), Context.class, String.class, String.class);
            method.invoke(null, BillingState.activity.getApplicationContext(), eventType, productInfo.getPrice() + RenvaZa(new byte[]{}, "") + currencyCode + RenvaZa(new byte[]{}, "") + productInfo.getPriceAmountMicros());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callbacks from this manager: `onPurchased` after an acknowledge or successful consume,
     * `onConsumed` from `consume`, `onConnected` after the constructor's setup succeeds, and
     * `onResponseCode` for every `onPurchasesUpdated` call.
     */
    public interface Listener {
        void onPurchased(Purchase purchase);

        void onConsumed(@NonNull final String purchaseToken, final int responseCode);

        void onConnected();

        void onResponseCode(final int responseCode);
    }

    /**
     * Callback carrying a single billing response code.
     */
    public interface ResultCallback {
        void onResponse(final int responseCode);
    }

}
