/*
 * Routes app lifecycle, remote-config, order, billing and analytics calls through one process-wide
 * singleton to one of two parallel backend families. Most methods call isNewVersion() again on
 * each call and delegate to the matching EventBus, BillingManager, OrderManager or config
 * singleton, returning the delegate's value unchanged. The shared state is the cached first-run
 * flag and the session and page timestamps. Each start method sets a timestamp that the matching
 * end method subtracts to report a duration, and each event method can send an extra event when
 * isFirstRun() is true.
 */
package callaVan;

import BrasaNex.BillingHelper;

import ZendaLio.OrderManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerUtils;
import com.appsflyer.MediationHelper;
import com.appsflyer.AppContext;
import com.appsflyer.UmengWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalraTo.UmengUtils;

public class AnalyticsManager {

    /**
     * Created eagerly when the class loads, so getInstance() needs no locking and returns the same
     * object to every caller.
     */
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    /**
     * Null means the stored flag has not been read yet. Once set, it keeps that value for the rest
     * of the process, even after the stored flag is overwritten.
     */
    private static Boolean firstRunCache = null;
    /**
     * Set at construction as well as in onSessionStart, so an onSessionEnd with no earlier
     * onSessionStart measures from when the class loaded.
     */
    private long sessionStartTime = System.currentTimeMillis();
    private long pageStartTime = System.currentTimeMillis();
    /**
     * Incremented only in onSessionEnd and never reset, so the duration events there fire only on
     * the first onSessionEnd of the process.
     */
    private int activityCount = 0;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    private AnalyticsManager() {
    }

    /**
     * AppContext is initialised before isFirstRun() reads AppContext.getContext(), so these two
     * calls must stay in this order.
     */
    public void init(Application application) {
        AppContext.init(application);
        // Reads and caches the first-run answer at startup, before any later call can see the
        // stored flag already set to false.
        isFirstRun();
        ObsaNia.ReferrerTracker.getInstance().init(application);
    }

    /**
     * Not cached, so every delegating method re-evaluates it; if its result changed mid-process,
     * later calls would switch backend family.
     */
    public boolean isNewVersion() {
        return AppsFlyerUtils.isValueMatch();
    }

    /**
     * Reads the stored flag with default true, so a missing value counts as a first run. Example:
     * on a fresh install it reads true, caches true and writes false. Every call in that process
     * then returns true, and the next process reads false.
     */
    public boolean isFirstRun() {
        if (firstRunCache == null) {
            firstRunCache = BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), true);
            // 首次启动后标记为非首次
            if (firstRunCache) {
                // Only the stored value changes here; the cache above keeps true until the process
                // ends.
                BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), false);
            }
        }
        return firstRunCache;
    }

    // 生命周期回调
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Hands the created activity to the setup method of the selected family's BillingManager.
        if (isNewVersion()) {
            ZendaLio.BillingManager.getInstance().setup(activity);
        } else {
            brabeRio.BillingManager.getInstance().setup(activity);
        }
    }


    public void onActivityResumed(@NonNull Activity activity) {
        // The bus event is published before the Umeng, Adjust and mediation resume hooks run. Only
        // the first branch also calls BillingHelper.onResume.
        if (isNewVersion()) {
            AlvoVel.EventBus.getInstance().publish(AlvoVel.Event.NvKsYMx_flower, null);
            UmengWrapper.onResume(activity);
            com.appsflyer.AdjustWrapper.onResume();
            BillingHelper.onResume(activity);
            MediationHelper.onResume(activity);
            ZendaLio.BillingManager.getInstance().onResume(activity);
        } else {
            R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.F2T0Qs3_flower, null);
            UmengWrapper.onResume(activity);
            com.appsflyer.AdjustWrapper.onResume();
            MediationHelper.onResume(activity);
            brabeRio.BillingManager.getInstance().onResume(activity);
        }
    }

    // 生命周期回调
    public void onActivityPaused(@NonNull Activity activity) {
        // Mirrors onActivityResumed with pause hooks; neither branch calls a BillingHelper pause
        // method.
        if (isNewVersion()) {
            AlvoVel.EventBus.getInstance().publish(AlvoVel.Event.oZVEpLP_flower, null);
            UmengWrapper.onPause(activity);
            com.appsflyer.AdjustWrapper.onPause();
            MediationHelper.onPause(activity);
            ZendaLio.BillingManager.getInstance().onPause(activity);
        } else {
            R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.guBgbAP_flower, null);
            UmengWrapper.onPause(activity);
            com.appsflyer.AdjustWrapper.onPause();
            MediationHelper.onPause(activity);
            brabeRio.BillingManager.getInstance().onPause(activity);
        }
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        if (isNewVersion()) {
            BillingHelper.onDestroy(activity);
        } else {
            BillingHelper.onDestroy(activity);
        }
    }

    /**
     * The first branch passes only the application; the second also passes a string argument.
     */
    public void initInstall(Application application) {
        if (isNewVersion()) {
            tortaTra.AnalyticsWrapper.init(application);
        } else {
            tortaTra.AnalyticsWrapper.init(application, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    /**
     * Connectivity is read at call time and sent as the event payload, so subscribers get the
     * state when this runs, not a cached value.
     */
    public void onNetworkChanged() {
        if (isNewVersion()) {
            AlvoVel.EventBus.getInstance().publish(AlvoVel.Event.JLaTqWN_flower, zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext()));
        } else {
            R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.FV9qKHv_flower, zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext()));
        }
    }

    /**
     * Despite its name, this only calls initStatus() on the selected RemoteConfigManager.
     */
    public void flushData() {
        if (isNewVersion()) {
            dalriLia.RemoteConfigManager.getInstance().initStatus();
        } else {
            galvoRio.RemoteConfigManager.getInstance().initStatus();
        }
    }

    public boolean isReady() {
        if (isNewVersion()) {
            return dalriLia.RemoteConfigManager.getInstance().isEnabled();
        } else {
            return galvoRio.RemoteConfigManager.getInstance().isEnabled();
        }
    }

    public String getIdentifier() {
        if (isNewVersion()) {
            return dalriLia.RemoteConfigManager.getInstance().getIdentifier();
        } else {
            return galvoRio.RemoteConfigManager.getInstance().getIdentifier();
        }
    }

    /**
     * Returns the delegate's getMaxValue() result unchanged.
     */
    public float getRate() {
        if (isNewVersion()) {
            return dalriLia.RemoteConfigManager.getInstance().getMaxValue();
        } else {
            return galvoRio.RemoteConfigManager.getInstance().getMaxValue();
        }
    }

    /**
     * The two families read the sample rate from differently named stores, ConfigValues and
     * ConfigStore.
     */
    public float getRatio() {
        if (isNewVersion()) {
            return dalriLia.ConfigValues.getInstance().getSampleRate();
        } else {
            return galvoRio.ConfigStore.getInstance().getSampleRate();
        }
    }

    public String getToken() {
        if (isNewVersion()) {
            return dalriLia.SessionValues.getInstance().getToken();
        } else {
            return galvoRio.SessionManager.getInstance().getToken();
        }
    }

    /**
     * Time comes from the selected ServerClock, not System.currentTimeMillis().
     */
    public long getTimestamp() {
        if (isNewVersion()) {
            return ZendaLio.ServerClock.getInstance().currentTimeMillis();
        } else {
            return brabeRio.ServerClock.getInstance().currentTimeMillis();
        }
    }

    public void pMaxGetConfig(List<Integer> ids) {
        if (isNewVersion()) {
            OrderManager.getInstance().pMaxGetConfig(ids);
        } else {
            brabeRio.OrderManager.getInstance().pMaxGetConfig(ids);
        }
    }

    /**
     * appId is always put, while adId is added only when TextUtils.isEmpty is false, meaning not
     * null and not "". Example: adId null gives a one-entry map. createOrder then calls
     * isNewVersion() again to pick the OrderManager.
     */
    public void pMaxCreate(int type, String appId, String adId) {
        if (isNewVersion()) {
            Map<String, String> pairs = new HashMap<>();
            pairs.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), appId);
            if (!TextUtils.isEmpty(adId)) {
                pairs.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adId);
            }
            // Both branches build the map the same way and differ only through createOrder's own
            // dispatch.
            createOrder(type, pairs);
        } else {
            Map<String, String> pairs = new HashMap<>();
            pairs.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), appId);
            if (!TextUtils.isEmpty(adId)) {
                pairs.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adId);
            }
            createOrder(type, pairs);
        }
    }

    public void createOrder(int type, Map<String, String> pairs) {
        if (isNewVersion()) {
            OrderManager.getInstance().createOrder(type, pairs);
        } else {
            brabeRio.OrderManager.getInstance().createOrder(type, pairs);
        }
    }


    public void stuffCreate(int type, String adId) {
        if (isNewVersion()) {
            OrderManager.getInstance().stuffCreate(type, adId);
        } else {
            brabeRio.OrderManager.getInstance().stuffCreate(type, adId);
        }
    }

    /**
     * Triggers queryOrders() on the selected OrderManager.
     */
    public void flush() {
        if (isNewVersion()) {
            OrderManager.getInstance().queryOrders();
        } else {
            brabeRio.OrderManager.getInstance().queryOrders();
        }
    }

    public void queryOrderHistory(String query) {
        if (isNewVersion()) {
            OrderManager.getInstance().queryOrderHistory(query);
        } else {
            brabeRio.OrderManager.getInstance().queryOrderHistory(query);
        }
    }

    public void updateOrderState(String orderId) {
        if (isNewVersion()) {
            OrderManager.getInstance().updateOrderState(orderId);
        } else {
            brabeRio.OrderManager.getInstance().updateOrderState(orderId);
        }
    }

    /**
     * Resets the start time that onSessionEnd subtracts, then sends a session event and, on a
     * first run, a second event.
     */
    public void onSessionStart() {
        sessionStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    /**
     * Resets pageStartTime, which onPageEnd uses to compute the page duration.
     */
    public void onPageStart() {
        pageStartTime = System.currentTimeMillis();
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    public void onPageEnd() {
        // If onPageStart never ran, this measures from construction. The later (int) cast
        // truncates: durations above Integer.MAX_VALUE ms (about 24.8 days) wrap.
        long pageDuration = System.currentTimeMillis() - pageStartTime;
        // Example: a page open for 90,000 ms sends the value 90000, along with the fixed 60 * 1000
        // (60000) argument.
        UmengUtils.onEventValue(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), null, (int) pageDuration, 60 * 1000);
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        // On a first run, the count event and the duration value are each sent again under a
        // second event name.
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

            UmengUtils.onEventValue(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), null, (int) pageDuration, 60 * 1000);
        }
    }

    /**
     * Sends one event, plus a second one while isFirstRun() is true; trackEventTwo and
     * trackEventThree follow the same pattern.
     */
    public void trackEventOne() {
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    public void trackEventTwo() {
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    public void trackEventThree() {
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    public void onSessionEnd() {
        // Incremented before the checks below, so the first call sees 1. Example: a second call
        // sees 2 and sends only the count events, with no duration.
        activityCount++;
        // Milliseconds since the last onSessionStart, or since construction if that never ran. It
        // is truncated to int below like the page duration.
        long sessionDuration = System.currentTimeMillis() - sessionStartTime;
        MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        if (activityCount == 1) {
            UmengUtils.onEventValue(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), null, (int) sessionDuration, 60 * 1000);
        }
        if (isFirstRun()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

            if (activityCount == 1) {
                UmengUtils.onEventValue(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), null, (int) sessionDuration, 60 * 1000);
            }
        }
    }

    /**
     * Not split by version; every report goes to CustomEventReporter.
     */
    public void reportCustom(String event, boolean successOrFail, String reason, String extra) {
        CustomEventReporter.getInstance().report(event, successOrFail, reason, extra);
    }

    /**
     * Calls refreshConfig() on the selected family's Session singleton.
     */
    public void refreshConfig() {
        if (isNewVersion()) {
            rfMSo5N_flower.Session.getInstance().refreshConfig();
        } else {
            renveBex.Session.getInstance().refreshConfig();
        }
    }

    /**
     * Returns whatever the selected config store reports for subFunc, with no default supplied
     * from here.
     */
    public boolean getEnableFunc(String subFunc) {
        if (isNewVersion()) {
            return dalriLia.ConfigValues.getInstance().getEnableFunc(subFunc);
        } else {
            return galvoRio.ConfigStore.getInstance().getEnableFunc(subFunc);
        }
    }

    /**
     * The caller's default is passed straight through; the typed getters below behave the same
     * way.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        if (isNewVersion()) {
            return dalriLia.ConfigValues.getInstance().getBooleanValue(key, defaultValue);
        } else {
            return galvoRio.ConfigStore.getInstance().getBooleanValue(key, defaultValue);
        }
    }

    public float getNumberValue(String key, float defaultValue) {
        if (isNewVersion()) {
            return dalriLia.ConfigValues.getInstance().getNumberValue(key, defaultValue);
        } else {
            return galvoRio.ConfigStore.getInstance().getNumberValue(key, defaultValue);
        }
    }

    public String getStringValue(String key, String defaultValue) {
        if (isNewVersion()) {
            return dalriLia.ConfigValues.getInstance().getStringValue(key, defaultValue);
        } else {
            return galvoRio.ConfigStore.getInstance().getStringValue(key, defaultValue);
        }
    }

    /**
     * Reports the billing init result of the selected family's BillingManager only.
     */
    public boolean isBillingInitSuccess() {
        if (isNewVersion()) {
            return ZendaLio.BillingManager.getInstance().isBillingInitSuccess();
        } else {
            return brabeRio.BillingManager.getInstance().isBillingInitSuccess();
        }
    }

    /**
     * The first branch goes through the static BillingHelper rather than the ZendaLio
     * BillingManager used by the other billing calls.
     */
    public void launchBillingFlow(String productId) {
        if (isNewVersion()) {
            BillingHelper.launchBillingFlow(productId);
        } else {
            brabeRio.BillingManager.getInstance().launchBillingFlow(productId);
        }
    }

    /**
     * The purchase token is passed unchanged to the selected BillingManager's consume call.
     */
    public void consumeBillingIapPurchase(String token) {
        if (isNewVersion()) {
            ZendaLio.BillingManager.getInstance().consumeBillingIapPurchase(token);
        } else {
            brabeRio.BillingManager.getInstance().consumeBillingIapPurchase(token);
        }
    }

}
