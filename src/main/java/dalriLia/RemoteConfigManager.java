/*
 * Tracks a remote on/off switch. updateConfig keeps the first Config it receives and merges later
 * ones into it, then logs the switch. When the switch changes, updateConfig reports and stores it.
 * In the all-channel build, turning it on also sends a section of ConfigValues' entire config and
 * the user id to NetOptCtrl. Before any config arrives, isEnabled reads a stored flag whose
 * default depends on whether an attribution network is stored. updateEntireConfig keeps the first
 * whole config and merges later sections into it.
 */
package dalriLia;

import CyviVik.ActivityLifecycle;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.AppContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.umeng.analytics.MobclickAgent;

import tortaTra.AnalyticsWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import txsXjiT_flower.SwitchConfig;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE;

    private static String TAG;
    static  {
        TAG = "";
        TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte [] {},"");
        INSTANCE = new RemoteConfigManager();
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    private boolean initialized = false;
    /**
     * Set by the first updateEntireConfig call and never replaced afterwards.
     */
    private SwitchConfig.EntireConfig firstConfig = null;
    public SwitchConfig.Config currentConfig = null;
    public String identifier;
    /**
     * Holds the switch value from the last updateConfig that had a config, and is false until
     * then.
     */
    public boolean lastEnabled = false;

    public void updateEntireConfig(SwitchConfig.EntireConfig entireConfig, JSONObject entireOrigin) {
        // On the first call, the object is kept as it is, so the merge below merges the section
        // into itself.
        if (firstConfig == null) {
            firstConfig = entireConfig;
        }

        // If the first config had no section, later sections are never merged, because firstConfig
        // is never replaced.
        if (firstConfig.OPDPySE_flower == null || entireConfig.OPDPySE_flower == null) {
            return;
        }

        JSONObject originJson = null;
        // When the key is missing, the JSONException is caught and the merge still runs with a
        // null originJson.
        try {
            originJson = entireOrigin.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        firstConfig.OPDPySE_flower.merge(entireConfig.OPDPySE_flower, originJson);
    }

    public SwitchConfig.EntireConfig getEntireConfig() {
        return firstConfig;
    }

    public void updateConfig(SwitchConfig.Config config, JSONObject originJson) {

        // The first Config is kept as it is. Later ones are merged into it together with their raw
        // JSON.
        if (currentConfig == null) {
            currentConfig = config;
        } else {
            currentConfig.merge(config, originJson);
          // Keeps the entire config's section in step with the merged current config, but only
          // when that section exists.
          if (firstConfig != null && firstConfig.OPDPySE_flower  != null &&currentConfig!=null)
          {
            firstConfig.OPDPySE_flower.merge(currentConfig, originJson);
          }
        }

        // Reached only while no config has arrived, because a null config is stored as is. Nothing
        // is logged, and lastEnabled stays as it was.
        if (currentConfig == null) {
            return;
        }

        // This event is logged on every update, not only when the value changes.
        AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), currentConfig.lgFqMcm_flower ? JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), true);

        // lastEnabled starts at false, so a first config with the switch on counts as a change,
        // and a first config with the switch off does not.
        if (currentConfig.lgFqMcm_flower != lastEnabled) {
            if (com.appsflyer.AppsFlyerUtils.isChannelAll() && currentConfig.lgFqMcm_flower) {
              // If the entire config or the needed section is missing, the state is only logged
              // and NetOptCtrl is not called.
              if (ConfigValues.getInstance().getEntireConfig() == null || ConfigValues.getInstance().getEntireConfig().N2yOvsr_flower == null || ConfigValues.getInstance().getEntireConfig().N2yOvsr_flower.wWw7LhY_flower == null)
                {
                  Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""));
                }
                else
                {
                  NetOptCtrl.getInstance().setNetOptConfig(GsonProvider.getGson().toJson(ConfigValues.getInstance().getEntireConfig().N2yOvsr_flower.wWw7LhY_flower),SessionValues.getInstance().getUserId());
                }

            }

            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), currentConfig.lgFqMcm_flower ? JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), true);

            CyviVik.ReportManager.getInstance().applyFlag(currentConfig.lgFqMcm_flower);
            // Persists the new value, which isEnabled reads back before any config exists.
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), currentConfig.lgFqMcm_flower);
        }

        lastEnabled = currentConfig.lgFqMcm_flower;

        // first time use
        if (!initialized) {
            // The first update stores its value even when the check at 790 saw no change, such as
            // a first config with the switch off.
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), currentConfig.lgFqMcm_flower);
            initialized = true;
        }

        // currentConfig is set at this point, so isEnabled returns lastEnabled.
        if (isEnabled()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""));
        }
    }

    public void setIdentifier(String configurationURL) {
        // A null or empty URL leaves the previous identifier in place and reports nothing.
        if (!TextUtils.isEmpty(configurationURL)) {
            identifier = configurationURL;
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") + identifier);

            CyviVik.ReportManager.getInstance().applyIdentifier(identifier);
        }
    }

    public float getMaxValue() {
        // The negated test also catches NaN. For example, -1 or NaN gives 100, while 0 gives 0.
        if (currentConfig == null || !(currentConfig.zdufVfP_flower >= 0.0F)) {
            return 100;
        } else {
            return currentConfig.zdufVfP_flower;
        }
    }

    public void initStatus() {
        // Applies the cached flag only before any config has arrived, and only once the game is
        // ready. It can run more than once.
        if (currentConfig == null && ActivityLifecycle.getInstance().gameReady) {
            // first we read from local cache
            boolean cachedOutput = isEnabled();
            AnalyticsWrapper.logEvent(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), cachedOutput ? JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), true);

            CyviVik.ReportManager.getInstance().applyFlag(cachedOutput);
        }
    }

    /**
     * Returns true when AdjustWrapper has a non-empty stored network.
     */
    private boolean readUserId() {
      String uid = com.appsflyer.AdjustWrapper.getStoredNetwork();
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") + uid);
        return !TextUtils.isEmpty(uid);
    }

    public boolean isEnabled() {
        if (currentConfig != null) {
            // Once any config has arrived, this value comes only from updateConfig.
            return lastEnabled;
        } else {
            // When caldaLix is false, the stored flag is not read, and lastEnabled is used even
            // though no config has arrived.
            if (!ZendaLio.RenvaZa_2.getInstance().caldaLix()) {
                return lastEnabled;
            }

            boolean hasUid = readUserId();
            // The stored flag wins when present. Otherwise the default comes from the stored
            // network: for example, nothing stored and a network present gives true.
            return BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), Boolean.valueOf(hasUid));
        }
    }

    public String getIdentifier() {
        return identifier;
    }
}
