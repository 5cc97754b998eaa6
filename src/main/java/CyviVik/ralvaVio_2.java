package CyviVik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerUtils;
import com.appsflyer.tortaTra_2;
import com.appsflyer.netopt.netopt.NetOptCtrl;

public class ralvaVio_2 {
    private static ralvaVio_2 spdylYC_flower = new ralvaVio_2();

    private ralvaVio_2() {
    }

    public static ralvaVio_2 xTuoRJ4_flower() {
        return spdylYC_flower;
    }

    public Activity getActivity() {
        return this.activity;
    }


    public void JalbeZo(Activity activity, CyviVik.JalbeZo_2 jalbeZo, ViewGroup viewGroup) {
        ReportManager.getInstance().setDelegate(jalbeZo);
        this.activity = activity;
        this.rcryhvQ_flower = true;
        brivaRex.AdManager.getInstance().init(activity, viewGroup);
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
        tortaTra_2.HCb7zHI_flower = true;

        Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + activity.getClass().getSimpleName());
        // Attach to the content view of the first resumed activity only once
        if (!this.cujThz5_flower) {
            try {
                zalraTo.draveVia_2.QdeQRLX_flower().brivaRex(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.cujThz5_flower = true;
        }
        callaVan.AnalyticsManager.getInstance().onActivityResumed(activity);
        if (AppsFlyerUtils.isChannelAll()) {
            NetOptCtrl.getInstance().onActivityResumed(activity);
        }
    }

    public void onActivityPaused(@NonNull Activity activity) {
        tortaTra_2.HCb7zHI_flower = false;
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

    public Activity activity = null;
    public boolean rcryhvQ_flower = false;
    private boolean cujThz5_flower = false;
    public boolean ACepkNt_flower = false;

    public interface JalbeZo_2 {
        void B4QRLt2_flower(String name, String msg);
    }
}
