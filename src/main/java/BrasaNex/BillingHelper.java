/*
 * Static entry point that the host calls, forwarding almost every call to the BillingService
 * singleton. init stores the activity and callback in BillingState, creates the BillingManager and
 * logs an analytics event. init must run before launchBillingFlow, which reads
 * BillingState.activity. The price and subscription lookups use BillingService's manager, so they
 * also need init, and init again after onDestroy.
 */
package BrasaNex;

import android.app.Activity;
import android.util.Log;

import androidx.collection.ArrayMap;

import tortaTra.AnalyticsWrapper;

public class BillingHelper {

    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static void init(Activity activity, BillingCallback callback) {
        //init DEBUG
        DebugLog.setDebug(AppUtils.isDebug(activity));

        // Both are set before the manager is created, because BillingService's listener methods
        // use BillingState.callback without a null check.
        BillingState.activity = activity;
        BillingState.callback = callback;
        BillingService.getInstance().init(activity);

        // An anonymous ArrayMap subclass whose instance initializer adds two key/value pairs for
        // the analytics event.
        ArrayMap<String, Object> params = new ArrayMap<String, Object>()
        {{
            put( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            put( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
        };
        AnalyticsWrapper.logEvent( JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), params);
    }


    public static void onResume(Activity activity) {
        BillingService.getInstance().onResume(activity);
    }


    public static void onDestroy(Activity activity) {
        BillingService.getInstance().onDestroy(activity);
    }

    /**
     * 设置附加信息
     */
    public static void setExtraInfo(String info) {
        BillingState.extraInfo = info;
    }

    public static boolean isBillingInitSuccess() {
        return BillingService.getInstance().isBillingInitSuccess();
    }

    /**
     * 查询可购买的商品
     * @param inAppSkuList 消费类商品列表
     * @param subSkuList 订阅类商品列表
     */
    public static void querySkus(final String[] inAppSkuList, String[] subSkuList) {
        BillingService.getInstance().querySkus(inAppSkuList, subSkuList);
    }

    /**
     * 将当前已支付商品请求回来
     */
    public static void queryPurchases() {
        BillingService.getInstance().queryPurchases();
    }

    /**
     * 购买商品
     * @param sku 商品sku
     */
    public static void launchBillingFlow(final String sku) {
        // Passes empty strings for both the account id and the profile id.
        launchBillingFlow(sku, "", "");
    }

    public static void launchBillingFlow(final String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        {
            // The purchase flow is posted to the stored activity's UI thread, so init must have
            // set BillingState.activity. The boolean that launchFlow returns is dropped, so
            // outcomes reach the caller only through the callback.
            BillingState.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BillingService.getInstance().launchFlow(sku, obfuscatedAccountId, obfuscatedProfileId);
                }
            });
        }
    }

    public static String getPrice(String sku) {
        return BillingService.getInstance().getPrice(sku);
    }

    public static String getOriginalPrice(String sku) {
        return BillingService.getInstance().getOriginalPrice(sku);
    }

    public static boolean isSubscription(String sku) {
        boolean ret = BillingService.getInstance().isSubscription(sku);
        // Logs the SKU and the result, joined by a string from RenvaZa.
        Log.v(TAG, sku + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + ret);
        return ret;
    }

    public static long getPriceAmountMicros(String sku) {
        return BillingService.getInstance().getPriceAmountMicros(sku);
    }

    public static String getPriceCurrencyCode(String sku) {
        return BillingService.getInstance().getPriceCurrencyCode(sku);
    }

}
