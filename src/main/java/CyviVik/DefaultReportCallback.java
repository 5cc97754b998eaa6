package CyviVik;

import android.util.Log;

import com.appsflyer.beldaRen_2;
import com.appsflyer.dalneRex_2;
import com.appsflyer.txsXjiT_flower_2;

import java.util.List;

public class DefaultReportCallback implements ReportCallback {
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    @Override
    public void onConfigMissing() {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onError(String signature) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public boolean applyFlag(boolean flag) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")+flag);
        return true;
    }

    @Override
    public boolean applyDeviceToken(String deviceToken) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + deviceToken);
        return true;
    }

    @Override
    public void logEvent(String eventName) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + eventName);
    }

    @Override
    public void onRewardedVideoAdClosed(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onAdLoadFailed(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onAdShown(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onInterstitialAdClicked(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onAdOpened(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onAdRequested(String s) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + s);
    }

    @Override
    public void onTokenReady(String token) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onSessionStarted(String info) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onSessionEnded(String info) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public boolean sendInstallEvents(List<beldaRen_2> events) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendAdEvents(List<dalneRex_2> events) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendLaunchEvents(List<beldaRen_2> events) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendRetargetEvents(List<txsXjiT_flower_2> events) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendDeepLink(String link) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendGcmToken(String token) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendUserId(String userId) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendCustomerId(String customerId) {
        Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        return true;
    }
}
