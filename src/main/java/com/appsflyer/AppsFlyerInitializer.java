/*
 * Performs one-time startup of the app's analytics, attribution, mediation and ad services for an
 * Application, then starts one of two groups of singleton services. initSdk guards itself with the
 * static initialized flag and sets debug logging. It then registers an attribution listener that
 * flushes collected analytics data, starts install tracking, and initializes the attribution and
 * analytics wrappers with the given keys. A configuration map parsed from a JSON string drives
 * mediation and ad setup. A utility check picks which set of event bus, clock, session,
 * connection, billing and order singletons is started, and init is a shortcut that supplies its
 * own key arguments.
 */
package com.appsflyer;

import android.app.Application;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerInitializer {

    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    /**
     * Created once when the class loads and handed out unchanged by getSharedInstance.
     */
    private static final w7Ya1Ik_flower.draveVia_2 instance = new w7Ya1Ik_flower.draveVia_2();

    public static w7Ya1Ik_flower.draveVia_2 getSharedInstance() {
        return instance;
    }

    private static boolean initialized = false;

    public static void init(Application app, boolean isDebug) {
        initSdk(app, isDebug, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    public static void initSdk(Application app, boolean isDebug, String afDevKey, String adjustAppToken) {
        // 防止重复初始化
        if (initialized) {
            return;
        }
        // The flag is set before any setup work, so if a later step throws, it stays true and
        // later calls skip the whole setup instead of retrying it.
        initialized = true;
        // 开启调试信息输出
        tortaTra.AnalyticsWrapper.setLogDebug(isDebug);
        Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // 接收归因信息入口
        w7Ya1Ik_flower.draveVia_2.brivaRex(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), false);
        // Registered before AdjustWrapper.init, so an attribution callback that arrives during
        // initialization already finds a listener, which asks the analytics manager to flush its
        // data.
        AdjustWrapper.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                callaVan.AnalyticsManager.getInstance().flushData();
            }
        });
        callaVan.AnalyticsManager.getInstance().initInstall(app);

        // When this check is true, the analytics wrapper state is switched off before the
        // attribution and analytics wrappers below are initialized.
        if (ZendaLio.RenvaZa_2.getInstance().fenmeRo()) {
            tortaTra.AnalyticsWrapper.setState(false);
        }
        AdjustWrapper.init(app, adjustAppToken);
        UmengWrapper.init(app, afDevKey);

        Map<String, String> map = zalraTo.CommonUtils.parseJsonStrToMap(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        // A null parse result skips both mediation and ad manager setup and only logs an error;
        // the service groups below still start.
        if (map != null) {
            MediationHelper.init(app, map);
            brivaRex.AdManager.getInstance().init(app, map);
        } else {
            Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
        if (AppsFlyerUtils.isChannelAll()) {
            NetOptCtrl.getInstance().init(app);
        }
        // Only one of the two groups of singletons is initialized, chosen by this check; the other
        // group's init methods are never called in this method.
        if (AppsFlyerUtils.isValueMatch()) {
            AlvoVel.EventBus.getInstance().init();
            rfMSo5N_flower.MessageSender.getInstance().init();
            ZendaLio.ServerClock.getInstance().init();
            rfMSo5N_flower.Session.getInstance().init();
            rfMSo5N_flower.ConnectionManager.getInstance().init();
            ZendaLio.BillingManager.getInstance().init();
            ZendaLio.OrderManager.getInstance().init();
            ZendaLio.eacFqmu_flower_2.getInstance().init();
        } else {
            R82zszD_flower.EventBus.getInstance().init();
            brabeRio.ServerClock.getInstance().init();
            renveBex.SocketClient.getInstance().init();
            renveBex.Session.getInstance().init();
            renveBex.ConnectionManager.getInstance().init();
            brabeRio.ralvaVio_2.getInstance().init();
            brabeRio.BillingManager.getInstance().init();
            brabeRio.OrderManager.getInstance().init();
        }
        DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + BrasaNex.AppUtils.getMetaData(app, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")));

        // Anonymous HashMap subclass whose instance initializer inserts two entries, logged as a
        // single event once every other step has finished.
        HashMap<String, Object> debugEvent = new HashMap<String, Object>() {
            {
                put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }
        };
        tortaTra.AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), debugEvent);


    }
}
