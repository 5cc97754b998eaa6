/*
 * Does the same job as the Cocos2d-x bridge for the newer Cocos runtime by overriding only callJs,
 * so any EvalBridge method that calls callJs reaches this version and has its script run on the
 * game thread.
 */
package GarvaDor;

import CyviVik.ActivityLifecycle;
import CyviVik.EvalBridge;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import JalbeZo.XorCipher;

public class CocosEvalBridge extends EvalBridge {

    private final String tag = XorCipher.xorToString(new byte[]{}, "");

    @Override
    protected boolean callJs(final String callback, final String params) {
        if (!ActivityLifecycle.getInstance().gameReady) {
            Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            return false;
        }
        final String script = XorCipher.xorToString(new byte[]{}, "") + callback + XorCipher.xorToString(new byte[]{}, "") + params + XorCipher.xorToString(new byte[]{}, "");
        boolean ret = false;
        // The check needs a CocosActivity, but the scheduling below goes through the static
        // CocosHelper.runOnGameThread, not through the activity.
        if (ActivityLifecycle.getInstance().activity instanceof CocosActivity) {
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
