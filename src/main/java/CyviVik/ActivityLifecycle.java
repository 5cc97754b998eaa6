/*
 * Process-wide singleton that receives the host's activity lifecycle calls and forwards them to
 * the analytics, ad and NetOptCtrl managers. It keeps the shared flag AppContext.isForeground in
 * step: true on resume, false on pause. init must run first. It stores the activity and hands the
 * JS callback to ReportManager before AdManager starts. On the first resume, ContentCover is shown
 * once over that activity's content view. NetOptCtrl only receives calls while
 * AppsFlyerUtils.isChannelAll() is true.
 */
package CyviVik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerUtils;
import com.appsflyer.AppContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;

public class ActivityLifecycle {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static ActivityLifecycle instance = new ActivityLifecycle();

    private ActivityLifecycle() {
    }

    public static ActivityLifecycle getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return this.activity;
    }


    public void init(Activity activity, CyviVik.JsCallback callback, ViewGroup adViewContainer) {
        // Each call replaces the ReportManager delegate and the stored activity, so the last init
        // wins.
        ReportManager.getInstance().setDelegate(callback);
        this.activity = activity;
        this.initialized = true;
        brivaRex.AdManager.getInstance().init(activity, adViewContainer);
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        callaVan.AnalyticsManager.getInstance().onActivityCreated(activity, savedInstanceState);
    }

    public void onActivityStarted(@NonNull Activity activity) {
        if (AppsFlyerUtils.isChannelAll()) {
            NetOptCtrl.getInstance().onActivityStarted(activity);
        }
    }

    public void onActivityResumed(@NonNull Activity activity) {
        AppContext.isForeground = true;

        Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + activity.getClass().getSimpleName());
        // Attach to the content view of the first resumed activity only once
        if (!this.contentAttached) {
            // The content view is found through the decor view's android.R.id.content.
            try {
                zalraTo.ContentCover.getInstance().show(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                // A failure is only printed; contentAttached is still set below, so a failed show
                // is never retried.
                e.printStackTrace();
            }
            this.contentAttached = true;
        }
        callaVan.AnalyticsManager.getInstance().onActivityResumed(activity);
        if (AppsFlyerUtils.isChannelAll()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        AppContext.isForeground = false;
        callaVan.AnalyticsManager.getInstance().onActivityPaused(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        callaVan.AnalyticsManager.getInstance().onActivityDestroyed(activity);
        if (AppsFlyerUtils.isChannelAll()) {
            NetOptCtrl.getInstance().onActivityDestroyed(activity);
        }
    }

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent data) {
        if (AppsFlyerUtils.isChannelAll()) {
            NetOptCtrl.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Set only by init, not by the lifecycle callbacks, so it keeps the activity given there even
     * after later activities resume.
     */
    public Activity activity = null;
    public boolean initialized = false;
    /**
     * Guards the one-time ContentCover show in onActivityResumed.
     */
    private boolean contentAttached = false;
    public boolean gameReady = false;

    public interface JalbeZo_2 {
        void B4QRLt2_flower(String name, String msg);
    }
}
