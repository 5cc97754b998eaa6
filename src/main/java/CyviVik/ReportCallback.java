package CyviVik;

import com.appsflyer.beldaRen_2;
import com.appsflyer.dalneRex_2;
import com.appsflyer.txsXjiT_flower_2;

import java.util.List;

public interface ReportCallback {

    void onConfigMissing();

    void onError(String message);

    boolean applyFlag(boolean flag);

    boolean applyDeviceToken(String deviceToken);

    void logEvent(String eventName);

    void onRewardedVideoAdClosed(String s);

    void onAdLoadFailed(String s);

    void onAdShown(String s);

    void onInterstitialAdClicked(String s);

    void onAdOpened(String s);

    void onAdRequested(String s);

    void onTokenReady(String token);

    void onSessionStarted(String info);

    void onSessionEnded(String info);

    boolean sendInstallEvents(List<beldaRen_2> events);

    boolean sendAdEvents(List<dalneRex_2> events);

    boolean sendLaunchEvents(List<beldaRen_2> events);

    boolean sendRetargetEvents(List<txsXjiT_flower_2> events);

    boolean sendDeepLink(String link);

    boolean sendGcmToken(String token);

    boolean sendUserId(String userId);

    boolean sendCustomerId(String customerId);
}
