package GarvaDor;

import CyviVik.ralvaVio_2;
import CyviVik.draveVia_2;

import android.util.Log;

import com.appsflyer.ZendaLio_2;
import com.appsflyer.beldaRen_2;
import com.appsflyer.dalneRex_2;
import com.appsflyer.txsXjiT_flower_2;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import JalbeZo.XorCipher;

public class Cocos2dxEvalBridge extends draveVia_2 {

    private final String tag = XorCipher.xorToString(new byte[]{}, "");

    @Override
    protected boolean brabeRio(final String callback, final String params) {
        if (!ralvaVio_2.xTuoRJ4_flower().ACepkNt_flower) {
            Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            return false;
        }
        final String script = XorCipher.xorToString(new byte[]{}, "") + callback + XorCipher.xorToString(new byte[]{}, "") + params + XorCipher.xorToString(new byte[]{}, "");
        boolean ret = false;
        if (ralvaVio_2.xTuoRJ4_flower().activity instanceof Cocos2dxActivity) {
            ret = true;
            ((Cocos2dxActivity) ralvaVio_2.xTuoRJ4_flower().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
        return ret;
    }

    @Override
    public void kWkVhXW_flower() {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }

    @Override
    public void MgJAgEY_flower(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean goRnBJA_flower(boolean value) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean oT87q0h_flower(String value) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void xnCyWJM_flower(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void vp21bce_flower(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void hKrwTv3_flower(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void dDox4uQ_flower(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void bxfU06l_flower(String value) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void RRMclmk_flower(String order) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public void GcKg3VL_flower(String order) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public void wWw7LhY_flower(String order) {
        brabeRio(XorCipher.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public boolean ZendaLio(List<beldaRen_2> params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(params));
    }

    @Override
    public boolean tortaTra(List<dalneRex_2> params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(params));
    }

    @Override
    public boolean lorsaLix(List<beldaRen_2> params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(params));
    }

    @Override
    public boolean eoxNdir_flower(List<txsXjiT_flower_2> params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), ZendaLio_2.beldaRen().toJson(params));
    }

    @Override
    public boolean l9O7JVi_flower(String params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), params);
    }

    @Override
    public boolean IIdRGkV_flower(String params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), params);
    }

    @Override
    public boolean jnJJwhi_flower(String params) {
        return brabeRio(XorCipher.xorToString(new byte[]{}, ""), params);
    }

}
