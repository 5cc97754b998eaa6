// Stand-in for AppLovin's AppLovinSdk (ad SDK, not served): start-up with a context and the mediation debugger.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public final class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    private final Context context;
    private volatile boolean initialized = false;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    // One SDK per process, bound to the application context of the first caller.
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    // Ads load without it in the stand-in; it only records that start-up was asked for.
    public void initializeSdk() {
        initialized = true;
    }


    // No debugger screen in the stand-in: the SDK state is written to the log.
    public void showMediationDebugger() {
        Log.i(TAG, "mediation debugger: initialized=" + initialized
                + ", package=" + (context == null ? "none" : context.getPackageName()));
    }
}
