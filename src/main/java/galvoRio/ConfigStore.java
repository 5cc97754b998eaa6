/*
 * Keeps one shared SDK config object, taken from a server response or from a saved file, and
 * serves typed lookups from one of its maps. handleResponse replaces the cached config when the
 * response carries one, otherwise falls back to the file through getConfig, then pushes values
 * derived from it to AdjustWrapper and to AdManager. saveConfigFromJson only writes raw JSON to
 * the file that loadConfigFromFile later reads; it never touches the cached object. Every getter
 * goes through getConfig, so a lookup made while nothing is cached may read the file, and a parsed
 * config without a version counts as no config.
 */
package galvoRio;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.AppContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import welraVio.ConfigResponse;

import org.json.JSONObject;

public class ConfigStore {
    private static String TAG = "";
    private static final ConfigStore INSTANCE;

    private String mValue = "";

    static {
        TAG =  JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"");
        INSTANCE = new ConfigStore();
    }

    /**
     * Null until a response or the file supplies a config; once set, only handleResponse replaces
     * it.
     */
    private txsXjiT_flower.SdkConfig.Config mConfig = null;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void handleResponse(ConfigResponse result) {
        // A response without data leaves the cache unchanged and pushes nothing.
        if (result.data == null) {
            return;
        }
        // A response lacking the config keeps the earlier cached one instead of clearing it.
        if (result.data.XocYBJo_flower != null) {
            mConfig = result.data.XocYBJo_flower;
        }
        getConfig();
        if (mConfig == null || mConfig.version == null) {
        } else {
            // Any exception, such as a null outer map or a null inner map, abandons the whole
            // parameter push silently.
            try {
                Map<String, Map<String, String>> config = mConfig.vp21bce_flower;
                Iterator<Map.Entry<String, Map<String, String>>> it = config.entrySet().iterator();
                Map<String, String> values = new HashMap<>();
                while (it.hasNext()) {
                    Map.Entry<String, Map<String, String>> entry = it.next();
                    // Each outer key maps to one fixed inner key's value, e.g. {a:{k:"1"}, b:{}}
                    // gives {a:"1", b:null}, since HashMap accepts the null.
                    values.put(entry.getKey(), entry.getValue().get(JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"")));
                }
                if (!values.isEmpty()) {
                    com.appsflyer.AdjustWrapper.setParameters(values);
                }
            } catch (Exception e) {}
        }
        if (mConfig == null || mConfig.version == null) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""));
        } else {
            // At most one priority map is applied: the second is used only when the first is null
            // or empty.
            if (mConfig.RRMclmk_flower != null && !mConfig.RRMclmk_flower.isEmpty()) {
                brivaRex.AdManager.getInstance().applySdkPriorityMap(mConfig.RRMclmk_flower);
            } else if (mConfig.bxfU06l_flower != null && !mConfig.bxfU06l_flower.isEmpty()) {
                brivaRex.AdManager.getInstance().applySdkPriorityMap(mConfig.bxfU06l_flower);
            }
            if (mConfig.GcKg3VL_flower != null && !mConfig.GcKg3VL_flower.isEmpty()) {
                brivaRex.AdManager.getInstance().applyIconAdConfig(GsonProvider.getGson().toJson(mConfig.GcKg3VL_flower));
            } else {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""));
            }
        }
    }

    public void saveConfigFromJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // getJSONObject throws when the key is missing or not an object; the outer catch then
            // leaves the file unchanged.
            JSONObject data = jsonObject.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""));
            try {
                if (data.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                    JSONObject flowerSdkObject = data.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    // Saving requires a non-empty string under one key, yet the whole object is
                    // written, not just that field.
                    if (flowerSdkObject.has(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) && !TextUtils.isEmpty(flowerSdkObject.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")))) {
                        String configStr = flowerSdkObject.toString();
                        if (!TextUtils.isEmpty(configStr)) {
                            zalraTo.CommonUtils.saveFile(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), configStr, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While nothing valid is stored, each call reads and parses the file again.
     */
    public txsXjiT_flower.SdkConfig.Config getConfig() {
        if (mConfig == null) {
            mConfig = loadConfigFromFile();
        }
        return mConfig;
    }

    /**
     * Gives 0 when there is no config, no sub-object, or any failure while loading.
     */
    public float getSampleRate() {
        try {
            getConfig();
            if (mConfig != null && mConfig.oT87q0h_flower != null) {
                return mConfig.oT87q0h_flower.MgJAgEY_flower;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private txsXjiT_flower.SdkConfig.Config loadConfigFromFile() {
        String jsonStr =  zalraTo.CommonUtils.loadFile(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},""), true);
        if (!TextUtils.isEmpty(jsonStr)) {
            // A Gson parse failure is not caught here; among the callers only getSampleRate wraps
            // getConfig in a try.
            txsXjiT_flower.SdkConfig.Config config = GsonProvider.getGson().fromJson(jsonStr, txsXjiT_flower.SdkConfig.Config.class);
            // Rejecting an object without a version keeps mConfig null, so the next getConfig
            // retries the file.
            if (config != null && config.version != null) {
                return config;
            }
        }
        return null;
    }

    public boolean getEnableFunc(String name) {
        return getBooleanValue(name, false);
    }

    public boolean getBooleanValue(String name, boolean defaultVal) {
        Map<?, ?> config = null;
        txsXjiT_flower.SdkConfig.Config remoteConfig = getConfig();
        if (remoteConfig != null && remoteConfig.dDox4uQ_flower != null) {
            config = remoteConfig.dDox4uQ_flower;
        }
        if (config != null && config.containsKey(name)) {
            // Map values arrive untyped; their text form is what gets parsed.
            String value = config.get(name).toString();
            try {
                // Numeric text is true only when equal to 1, so "1" and "1.0" are true and "2" is
                // false; non-numeric text falls back to Boolean.parseBoolean, true only for "true"
                // in any case.
                return Double.parseDouble(value) == 1;
            } catch (Exception e) {
                return Boolean.parseBoolean(value);
            }
        } else {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"") + name);
        }
        return defaultVal;
    }

    public float getNumberValue(String name, float defaultVal) {
        Map<?, ?> config = null;
        txsXjiT_flower.SdkConfig.Config remoteConfig = getConfig();
        if (remoteConfig != null && remoteConfig.dDox4uQ_flower != null) {
            config = remoteConfig.dDox4uQ_flower;
        }
        if (config != null && config.containsKey(name)) {
            String value = config.get(name).toString();
            try {
                // Unparseable text is logged and the default returned.
                return Float.parseFloat(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"") + name);
        }
        return defaultVal;
    }

    public String getStringValue(String name, String defaultVal) {
        Map<?, ?> config = null;
        txsXjiT_flower.SdkConfig.Config remoteConfig = getConfig();
        if (remoteConfig != null && remoteConfig.dDox4uQ_flower != null) {
            config = remoteConfig.dDox4uQ_flower;
        }
        if (config != null && config.containsKey(name)) {
            try {
                // A present key returns its text even when empty, so the default applies only to
                // missing keys.
                return config.get(name).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[] {},"") + name);
        }
        return defaultVal;
    }

}
