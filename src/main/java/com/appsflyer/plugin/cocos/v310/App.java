package com.appsflyer.plugin.cocos.v310;

import android.app.Application;

import com.android.game.BuildConfig;
import com.appsflyer.AppsFlyerInitializer;

import callaVan.AnalyticsManager;

// starts the SDK: AnalyticsManager keeps the context that AppsFlyerInitializer's parts read
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsManager.getInstance().init(this);
        AppsFlyerInitializer.init(this, BuildConfig.DEBUG);
    }
}
