/*
 * Tracks one shared on/off flag from the server's switch config, stores it, and reports it.
 * updateConfig merges each new SwitchConfig into the first one kept, then compares its flag with
 * the last one seen: on a change it may configure NetOptCtrl from ConfigStore, logs, applies the
 * flag to ReportManager and saves it. Before any config arrives, isEnabled depends on a ZendaLio
 * check and may read the stored flag, defaulting to whether a network value is stored, and
 * initStatus reports that answer once the game is ready.
 */
package galvoRio;

import CyviVik.ActivityLifecycle;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.AppContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.umeng.analytics.MobclickAgent;

import tortaTra.AnalyticsWrapper;

import welraVio.ConfigResponse;

import org.json.JSONObject;

public class RemoteConfigManager {

    private static String TAG = "";

    private static final RemoteConfigManager INSTANCE;

    /**
     * The first config object passed in is kept and later ones are merged into it.
     */
    public ConfigResponse.SwitchConfig mConfig = null;

    /**
     * Starts false, so a first config whose flag is true counts as a change.
     */
    public boolean mLastEnabled = false;

    //标记是否曾经设置为enable
    private boolean mHasEnabled = false;

    //标记是否已完成初始化
    private boolean mInitialized = false;

    private String identifier;

    static {
        TAG =  JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"");
        INSTANCE = new RemoteConfigManager();
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * If both the kept and the new config are null, nothing is logged or saved.
     */
    public void updateConfig(ConfigResponse.SwitchConfig config, JSONObject root) {
        if (mConfig == null) {
            mConfig = config;
        } else {
            mConfig.merge(config, root);
        }
        if (mConfig == null) {
            return;
        }
        AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), JalbeZo.JalbeZo_2.RenvaZa(mConfig.wVCiXnG_flower ? new byte[] {}:new byte[] {},""), true);
        if (mConfig.wVCiXnG_flower != mLastEnabled) {
            // NetOptCtrl is set up only when the channel check passes and the new flag is true,
            // using ConfigStore's sub-config as JSON and the user id turned into text.
            if (com.appsflyer.AppsFlyerUtils.isChannelAll() && mConfig.wVCiXnG_flower) {
                if (ConfigStore.getInstance().getConfig() != null && ConfigStore.getInstance().getConfig().wWw7LhY_flower != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(GsonProvider.getGson().toJson(ConfigStore.getInstance().getConfig().wWw7LhY_flower), SessionManager.getInstance().getUserId() + "");
                } else {
                    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""));
                }
            }
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), JalbeZo.JalbeZo_2.RenvaZa(mConfig.wVCiXnG_flower ? new byte[] {} : new byte[] {},""), true);
            CyviVik.ReportManager.getInstance().applyFlag(mConfig.wVCiXnG_flower);
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), mConfig.wVCiXnG_flower);
        } else {
            // Example: the stored flag was true, so an earlier isEnabled set mHasEnabled; a first
            // config with false matches mLastEnabled, and this branch tells ReportManager false.
            if (!mConfig.wVCiXnG_flower && !mInitialized && mHasEnabled) {
                AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), JalbeZo.JalbeZo_2.RenvaZa(mConfig.wVCiXnG_flower ? new byte[] {} : new byte[] {},""), true);
                CyviVik.ReportManager.getInstance().applyFlag(mConfig.wVCiXnG_flower);
            }
        }
        mLastEnabled = mConfig.wVCiXnG_flower;
        // The first update stores the flag even when unchanged, so later fallback reads agree with
        // the server.
        if (!mInitialized) {
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), mConfig.wVCiXnG_flower);
            mInitialized = true;
        }
        // mConfig is set here, so isEnabled returns the flag just recorded.
        if (isEnabled()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""));
        }
    }

    public void setIdentifier(String identifier) {
        // Null or empty input is ignored and the earlier identifier kept.
        if (!TextUtils.isEmpty(identifier)) {
            this.identifier = identifier;
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"") + identifier);
            CyviVik.ReportManager.getInstance().applyIdentifier(identifier);
        }
    }



    public void initStatus() {
        if (mConfig == null) {
            // Only runs before any config, since updateConfig reports the flag once one arrives.
            if (ActivityLifecycle.getInstance().gameReady) {
                boolean enabled = isEnabled();
                AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), JalbeZo.JalbeZo_2.RenvaZa(enabled ? new byte[] {} : new byte[] {},""), true);
                CyviVik.ReportManager.getInstance().applyFlag(enabled);
            }
        }
    }

    //是否能拿到gaid
    private boolean getAdvertisingId() {
        // True exactly when AdjustWrapper holds a non-empty stored network value.
        String gaId = com.appsflyer.AdjustWrapper.getStoredNetwork();
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"") + gaId);
        if (TextUtils.isEmpty(gaId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 返回功能是否已开启
     */
    public boolean isEnabled() {
        // mLastEnabled stays false until updateConfig records a flag, unless outside code sets
        // this public field.
        if (mConfig != null) {
            return mLastEnabled;
        } else if (!ZendaLio.RenvaZa_2.getInstance().caldaLix()) {
            return mLastEnabled;
        }
        boolean enableNet = getAdvertisingId();
        // The stored flag wins once saved; the network check is only the default.
        boolean enabled = BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), enableNet);
        if (enabled) {
            mHasEnabled = true;
        }
        return enabled;
    }

    public String getIdentifier() {
        return identifier;
    }

    public float getMaxValue() {
        return 100;
    }

}
