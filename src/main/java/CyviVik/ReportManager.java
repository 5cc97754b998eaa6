package CyviVik;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.beldaRen_2;
import com.appsflyer.dalneRex_2;
import com.appsflyer.txsXjiT_flower_2;

import java.util.List;

import tortaTra.BrasaNex_2;

public class ReportManager implements ReportCallback {

    private final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    private static ReportManager INSTANCE = new ReportManager();
    private final PendingState pending = new PendingState();
    private ReportCallback delegate;

    private ReportManager() {
        delegate = new DefaultReportCallback();
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void setDelegate(final ReportCallback delegate1) {
        delegate = delegate1;
    }

    @Override
    public void onConfigMissing() {
        delegate.onConfigMissing();
    }

    @Override
    public void onError(final String signature) {
        delegate.onError(signature);
    }

    @Override
    public boolean applyFlag(final boolean flag) {
        pending.debugFlag = flag;
        return delegate.applyFlag(flag);
    }

    @Override
    public boolean applyDeviceToken(final String deviceToken) {
        pending.deviceToken = deviceToken;
        return delegate.applyDeviceToken(deviceToken);
    }

    @Override
    public void logEvent(final String eventName) {
        delegate.logEvent(eventName);
    }

    @Override
    public void onRewardedVideoAdClosed(final String s) {
        delegate.onRewardedVideoAdClosed(s);
    }

    @Override
    public void onAdLoadFailed(final String s) {
        delegate.onAdLoadFailed(s);
    }

    @Override
    public void onAdShown(final String s) {
        delegate.onAdShown(s);
    }

    @Override
    public void onInterstitialAdClicked(final String s) {
        delegate.onInterstitialAdClicked(s);
    }

    @Override
    public void onAdOpened(final String s) {
        delegate.onAdOpened(s);
    }

    @Override
    public void onAdRequested(final String s) {
        delegate.onAdRequested(s);
    }

    @Override
    public void onTokenReady(final String token) {
        delegate.onTokenReady(token);
    }

    @Override
    public void onSessionStarted(final String info) {
        delegate.onSessionStarted(info);
    }

    @Override
    public void onSessionEnded(final String info) {
        delegate.onSessionEnded(info);
    }

    @Override
    public boolean sendInstallEvents(final List<beldaRen_2> events) {
        boolean result = delegate.sendInstallEvents(events);
        if (!result) {
            pending.installEvents = events;
        }
        return result;
    }

    @Override
    public boolean sendAdEvents(final List<dalneRex_2> events) {

        boolean result = delegate.sendAdEvents(events);
        if (!result) {
            pending.adEvents = events;
        }
        return result;
    }

    @Override
    public boolean sendLaunchEvents(final List<beldaRen_2> events) {
        boolean result = delegate.sendLaunchEvents(events);
        if (!result) {
            pending.launchEvents = events;
        }
        return result;
    }

    @Override
    public boolean sendRetargetEvents(final List<txsXjiT_flower_2> events) {
        boolean result = delegate.sendRetargetEvents(events);
        if (!result) {
            pending.retargetEvents = events;
        }
        return result;
    }

    @Override
    public boolean sendDeepLink(final String link) {
        boolean result = delegate.sendDeepLink(link);
        if (!result) {
            pending.deepLink = link;
        }
        return result;
    }

    @Override
    public boolean sendGcmToken(final String token) {
        boolean result = delegate.sendGcmToken(token);
        return result;
    }

    @Override
    public boolean sendUserId(final String link) {
        boolean result = delegate.sendUserId(link);
        if (!result) {
            pending.userId = link;
        }
        return result;
    }

    @Override
    public boolean sendCustomerId(final String link) {
        boolean result = delegate.sendCustomerId(link);
        if (!result) {
            pending.customerId = link;
        }
        return result;
    }

    // Re-sends every value that the delegate rejected earlier; one that goes through is pending no more.
    public void sendPending() {
        if (ralvaVio_2.xTuoRJ4_flower().rcryhvQ_flower) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            callaVan.AnalyticsManager.getInstance().refreshConfig();
            getInstance().onConfigMissing();
            boolean debugFlag = callaVan.AnalyticsManager.getInstance().isReady();
            BrasaNex_2.JalbeZo(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(debugFlag ? new byte[]{} : new byte[]{}, debugFlag ? "" : ""), true);
            applyFlag(debugFlag);
            if (!TextUtils.isEmpty(callaVan.AnalyticsManager.getInstance().getUserId())) {
                applyDeviceToken(callaVan.AnalyticsManager.getInstance().getUserId());
            }
            if (pending.installEvents != null) {
                if (sendInstallEvents(pending.installEvents)) {
                    pending.installEvents = null;
                }
            }
            if (pending.adEvents != null) {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                if (sendAdEvents(pending.adEvents)) {
                    pending.adEvents = null;
                }
            }
            if (pending.launchEvents != null) {
                if (sendLaunchEvents(pending.launchEvents)) {
                    pending.launchEvents = null;
                }
            }
            if (pending.retargetEvents != null) {
                if (sendRetargetEvents(pending.retargetEvents)) {
                    pending.retargetEvents = null;
                }
            }
            if (pending.deepLink != null) {
                if (sendDeepLink(pending.deepLink)) {
                    pending.deepLink = null;
                }
            }
            if (pending.userId != null) {
                if (sendUserId(pending.userId)) {
                    pending.userId = null;
                }
            }
            if (pending.customerId != null) {
                if (sendCustomerId(pending.customerId)) {
                    pending.customerId = null;
                }
            }
        } else {
            getInstance().onError(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    static public class PendingState{
        boolean debugFlag;
        String deviceToken;
        List<beldaRen_2> installEvents = null;
        List<dalneRex_2> adEvents = null;
        List<beldaRen_2> launchEvents = null;
        List<txsXjiT_flower_2> retargetEvents = null;
        String deepLink = null;
        String userId = null;
        String customerId = null;
    }
}
