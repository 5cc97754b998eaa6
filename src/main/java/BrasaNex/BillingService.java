/*
 * Singleton listener that sits between BillingHelper and a BillingManager created in init.
 * querySkus records which SKUs are in-app and which are subscriptions, and clears a ready flag for
 * each list it gets. Each OK details reply sets a flag back, and once both flags are true the
 * callback's onInitSuccess fires. onPurchased routes a purchase by the recorded SKU sets, and
 * onResponseCode forwards codes to onError. The price getters and launchFlow dereference the
 * manager directly, so they need init first and init again after onDestroy.
 */
package BrasaNex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import tortaTra.AnalyticsWrapper;

import org.json.JSONObject;

class BillingService implements BillingManager.Listener {

    private static String TAG =  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private BillingManager helper;
    /**
     * Both flags start true, so isBillingInitSuccess depends only on setup until querySkus asks
     * for details.
     */
    private boolean inAppReady = true;
    private boolean subReady = true;
    /**
     * These sets only grow: SKUs from every querySkus call accumulate and are never cleared, not
     * even by onDestroy. Duplicates collapse.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subSkus = new ArraySet<>();

    private BillingService() {
    }

    /**
     * 当billing连接成功，且所有商品信息请求成功
     * @return true代表当前支付服务可以使用，false不可用
     */
    public boolean isBillingInitSuccess() {
        // Example: after querySkus with both lists, this stays false until two OK replies arrive,
        // even once setup has succeeded.
        return helper != null && helper.isSetupSuccessful() && inAppReady && subReady;
    }

    public String getPrice(String sku) {
        return helper.getPrice(sku);
    }

    public String getOriginalPrice(String sku) {
        return helper.getOriginalPrice(sku);
    }

    public long getPriceAmountMicros(String sku) {
        return helper.getPriceAmountMicros(sku);
    }

    public String getPriceCurrencyCode(String sku) {
        return helper.getPriceCurrencyCode(sku);
    }

    /**
     * 获取当前实例
     *
     * @return BillingService
     */
    public static BillingService getInstance() {
        // Holder is loaded on the first call, which creates INSTANCE exactly once under the JVM's
        // class-initialisation rules.
        return BillingService.Holder.INSTANCE;
    }


    public boolean launchFlow(String sku) {
        return helper.purchase(sku);
    }

    /**
     * 请求商品支付
     */
    public boolean launchFlow(String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        return helper.purchase(sku, obfuscatedAccountId, obfuscatedProfileId);
    }

    /**
     * 请求商品详情
     * @param inAppSkuList 消费类商品列表
     * @param subSkuList 订阅类商品列表
     */
    public void querySkus(final String[] inAppSkuList, String[] subSkuList) {
        Log.v(TAG,  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // A null list leaves its flag alone. An empty array still clears the flag and sends a
        // query.
        if (inAppSkuList != null)
        {
            inAppSkus.addAll(Arrays.asList(inAppSkuList));
            inAppReady = false;
            querySkuDetails(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), inAppSkuList);
        }

        if (subSkuList != null)
        {
            subSkus.addAll(Arrays.asList(subSkuList));
            subReady = false;
            querySkuDetails(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), subSkuList);
        }
    }


    private void querySkuDetails(final String type, final String[] skuList)
    {
        // The query goes out only when a manager exists and its setup response code is not
        // negative. Otherwise the flag cleared in querySkus stays false and onInitSuccess does not
        // fire from this call.
        if (helper != null && helper.getSetupResponseCode() > -1) {
            // Copied into an independent ArrayList, so the list handed over is not backed by the
            // caller's array.
            List<String> list = new ArrayList<String>(Arrays.asList(skuList));
            helper.querySkuDetails(type, list, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult,
                                                 List<SkuDetails> skuDetailsList) {
                    // A non-OK reply is only logged and nothing retries, so its flag stays false
                    // until a later querySkus succeeds.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.d( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + type + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + billingResult.getResponseCode() +  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + billingResult.getDebugMessage());
                    } else {
                        Log.d( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                        // both type strings are hidden ("") and cannot tell the replies apart; the in-app reply comes first
                        if (!inAppReady)
                            inAppReady = true;
                        else
                            subReady = true;
                    }

                    // This is checked after every reply. If only the in-app list was queried,
                    // subReady is still true, so the first OK reply fires onInitSuccess. Each
                    // further querySkus can fire it again.
                    if (inAppReady && subReady) {
                        BillingState.callback.onInitSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void onConsumed(String purchaseToken, int responseCode) {
        Log.d(TAG,  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + purchaseToken +  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + responseCode);
    }

    @Override
    public void onPurchased(Purchase purchase) {
        Log.v(TAG,  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + purchase.getSku());
        DebugLog.d(TAG,  JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + purchase.toString());


        // A purchase with an empty SKU is logged and dropped without any callback.
        if(TextUtils.isEmpty(purchase.getSku()))
        {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }

        // The subscription branch needs both shouldAcknowledge and membership in subSkus. A SKU in
        // neither set produces no callback.
        if (helper.shouldAcknowledge(purchase) && subSkus.contains(purchase.getSku())){
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            AnalyticsWrapper.logEvent( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),1,true);
            String itemInfo = "";
            try {
                // The purchase JSON is copied and the activity's package name added under a key.
                // If parsing fails, the callback still fires with itemInfo set to "".
                JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
                jsonObject.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), BillingState.activity.getPackageName());
                itemInfo = jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BillingState.callback.onSubscriptionPurchase(itemInfo);
        }
        else if(inAppSkus.contains(purchase.getSku()))
        {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            AnalyticsWrapper.logEvent( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),1,true);
            BillingState.callback.onPurchase(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onResponseCode(int responseCode) {
        // Every code passed in is forwarded as an error, without filtering.
        BillingState.callback.onError(responseCode);
    }

    public void queryPurchases() {
        // This needs a setup code exactly equal to OK, which is stricter than the check in
        // querySkuDetails. It queries history for two type strings in turn.
        if (helper != null && helper.getSetupResponseCode() == BillingClient.BillingResponseCode.OK) {
            helper.queryPurchaseHistory(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            helper.queryPurchaseHistory(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    /**
     * 初始化BillingService
     */
    public void init(Activity activity) {
        // The manager receives this object as its listener, which is how purchases and codes reach
        // the methods above.
        helper = new BillingManager(activity, this);
    }

    /**
     * fragment或activity onDestroy时请调用释放资源
     */
    public void onDestroy(Activity activity) {
        // Once helper is null, isBillingInitSuccess and isSubscription return false. The SKU sets
        // and ready flags are kept.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }
    }

    /**
     * 进入前台
     */
    public void onResume(Activity activity) {

    }

    public boolean isSubscription(String sku) {
        // Returns false without a manager. Otherwise it uses the same shouldAcknowledge test that
        // onPurchased uses to pick the subscription branch.
        return helper != null && helper.shouldAcknowledge(sku);
    }

    //Holder类用来存储BillingService实例
    private static final class Holder {

        static final BillingService INSTANCE = new BillingService();

    }
}
