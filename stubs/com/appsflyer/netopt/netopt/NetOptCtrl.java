// Stand-in for the outside network-optimisation SDK's NetOptCtrl (not served by any registry): keeps the
// application, the config and the current activity it is given; does no network work.
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    private volatile Application application;
    private volatile String config;
    private volatile String userId;
    private volatile Activity currentActivity;

    private NetOptCtrl() {
    }

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setNetOptConfig(String config, String userId) {
        this.config = config;
        this.userId = userId;
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    // ---- readable state (for tests) ----

    public Application getApplication() {
        return application;
    }

    public String getConfig() {
        return config;
    }

    public String getUserId() {
        return userId;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
