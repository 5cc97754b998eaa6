package dalriLia;

import CyviVik.ActivityLifecycle;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.AppContext;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.umeng.analytics.MobclickAgent;

import tortaTra.BrasaNex_2;

import org.json.JSONException;
import org.json.JSONObject;

import txsXjiT_flower.dalneRex_2;

public class RenvaZa_2 {
    private static final RenvaZa_2 INSTANCE;

    private static String TAG;
    static  {
        TAG = "";
        TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte [] {},"");
        INSTANCE = new RenvaZa_2();
    }

    public static RenvaZa_2 dryhJPh_flower() {
        return INSTANCE;
    }

    private boolean initialized = false;
    private dalneRex_2.brivaRex_2 firstConfig = null;
    public dalneRex_2.JalbeZo_2 OPDPySE_flower = null;
    public String d1foDGD_flower;
    public boolean RECpaNp_flower = false;

    public void JalbeZo(dalneRex_2.brivaRex_2 entireConfig, JSONObject entireOrigin) {
        if (firstConfig == null) {
            firstConfig = entireConfig;
        }

        if (firstConfig.OPDPySE_flower == null || entireConfig.OPDPySE_flower == null) {
            return;
        }

        JSONObject originJson = null;
        try {
            originJson = entireOrigin.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        firstConfig.OPDPySE_flower.JalbeZo(entireConfig.OPDPySE_flower, originJson);
    }

    public dalneRex_2.brivaRex_2 nZibbfs_flower() {
        return firstConfig;
    }

    public void RenvaZa(dalneRex_2.JalbeZo_2 config, JSONObject originJson) {

        if (OPDPySE_flower == null) {
            OPDPySE_flower = config;
        } else {
            OPDPySE_flower.JalbeZo(config, originJson);
          if (firstConfig != null && firstConfig.OPDPySE_flower  != null &&OPDPySE_flower!=null)
          {
            firstConfig.OPDPySE_flower.JalbeZo(OPDPySE_flower, originJson);
          }
        }

        if (OPDPySE_flower == null) {
            return;
        }

        BrasaNex_2.JalbeZo(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), OPDPySE_flower.lgFqMcm_flower ? JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), true);

        if (OPDPySE_flower.lgFqMcm_flower != RECpaNp_flower) {
            if (com.appsflyer.AppsFlyerUtils.isChannelAll() && OPDPySE_flower.lgFqMcm_flower) {
              if (JalbeZo_2.ibOrhD0_flower().EnCeGZ8_flower() == null || JalbeZo_2.ibOrhD0_flower().EnCeGZ8_flower().N2yOvsr_flower == null || JalbeZo_2.ibOrhD0_flower().EnCeGZ8_flower().N2yOvsr_flower.wWw7LhY_flower == null)
                {
                  Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""));
                }
                else
                {
                  NetOptCtrl.getInstance().setNetOptConfig(GsonProvider.getGson().toJson(JalbeZo_2.ibOrhD0_flower().EnCeGZ8_flower().N2yOvsr_flower.wWw7LhY_flower),brivaRex_2.KTTtMnt_flower().z4JVag3_flower());
                }

            }

            BrasaNex_2.JalbeZo(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), OPDPySE_flower.lgFqMcm_flower ? JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), true);

            CyviVik.ReportManager.getInstance().applyFlag(OPDPySE_flower.lgFqMcm_flower);
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), OPDPySE_flower.lgFqMcm_flower);
        }

        RECpaNp_flower = OPDPySE_flower.lgFqMcm_flower;

        // first time use
        if (!initialized) {
            BrasaNex.AppUtils.putAndCommitKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), OPDPySE_flower.lgFqMcm_flower);
            initialized = true;
        }

        if (soZ60eN_flower()) {
            MobclickAgent.onEvent(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""));
        }
    }

    public void z3Bkgf8_flower(String configurationURL) {
        if (!TextUtils.isEmpty(configurationURL)) {
            d1foDGD_flower = configurationURL;
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") + d1foDGD_flower);

            CyviVik.ReportManager.getInstance().applyIdentifier(d1foDGD_flower);
        }
    }

    public float c2vKHa3_flower() {
        if (OPDPySE_flower == null || !(OPDPySE_flower.zdufVfP_flower >= 0.0F)) {
            return 100;
        } else {
            return OPDPySE_flower.zdufVfP_flower;
        }
    }

    public void ni8pSKl_flower() {
        if (OPDPySE_flower == null && ActivityLifecycle.getInstance().gameReady) {
            // first we read from local cache
            boolean cachedOutput = soZ60eN_flower();
            BrasaNex_2.JalbeZo(JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), cachedOutput ? JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), true);

            CyviVik.ReportManager.getInstance().applyFlag(cachedOutput);
        }
    }

    private boolean readUserId() {
      String uid = com.appsflyer.AdjustWrapper.getStoredNetwork();
        Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, "") + uid);
        return !TextUtils.isEmpty(uid);
    }

    public boolean soZ60eN_flower() {
        if (OPDPySE_flower != null) {
            return RECpaNp_flower;
        } else {
            if (!ZendaLio.RenvaZa_2.VQYsFIT_flower().caldaLix()) {
                return RECpaNp_flower;
            }

            boolean hasUid = readUserId();
            return BrasaNex.AppUtils.getByKey(AppContext.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte [] {}, ""), Boolean.valueOf(hasUid));
        }
    }

    public String JLaTqWN_flower() {
        return d1foDGD_flower;
    }
}
