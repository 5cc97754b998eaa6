/*
 * During process start, AnalyticsManager.init must run before AppsFlyerInitializer.init, because
 * the initializer's parts read the context that AnalyticsManager holds. After that, a connectivity
 * receiver is registered on the application.
 */
package com.appsflyer.plugin.cocos.v310;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.game.BuildConfig;
import com.appsflyer.AppsFlyerInitializer;

import callaVan.AnalyticsManager;

// starts the SDK: AnalyticsManager keeps the context that AppsFlyerInitializer's parts read; network changes go to the link
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsManager.getInstance().init(this);
        AppsFlyerInitializer.init(this, BuildConfig.DEBUG);
        // Every CONNECTIVITY_ACTION broadcast triggers onNetworkChanged. The intent's contents are
        // never read.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AnalyticsManager.getInstance().onNetworkChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
