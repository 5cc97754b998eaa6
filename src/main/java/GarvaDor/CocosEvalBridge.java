package GarvaDor;

import CyviVik.ralvaVio_2;
import CyviVik.draveVia_2;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import JalbeZo.XorCipher;

public class CocosEvalBridge extends draveVia_2 {

    private final String tag = XorCipher.xorToString(new byte[]{}, "");

    @Override
    protected boolean brabeRio(final String callback, final String params) {
        if (!ralvaVio_2.xTuoRJ4_flower().ACepkNt_flower) {
            Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            return false;
        }
        final String script = XorCipher.xorToString(new byte[]{}, "") + callback + XorCipher.xorToString(new byte[]{}, "") + params + XorCipher.xorToString(new byte[]{}, "");
        boolean ret = false;
        if (ralvaVio_2.xTuoRJ4_flower().activity instanceof CocosActivity) {
            ret = true;
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
        }
        return ret;
    }

}
