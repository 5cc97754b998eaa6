/*
 * Sends events and data from Java into the Cocos2d-x JavaScript engine by building a script from a
 * callback name and a parameter string, then evaluating it on the GL thread. Each EvalBridge
 * override gets a callback name from XorCipher.xorToString and passes on a value: strings as they
 * are, booleans and other values concatenated into text, and lists of products, purchases or
 * subscriptions as JSON from the shared Gson instance. Every call goes through callJs, which reads
 * the shared gameReady flag and the current activity from ActivityLifecycle. The boolean methods
 * return whether the script was scheduled, not whether the JavaScript ran.
 */
package GarvaDor;

import CyviVik.ActivityLifecycle;
import CyviVik.EvalBridge;

import android.util.Log;

import com.appsflyer.GsonProvider;
import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.OwnedSubscription;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import JalbeZo.XorCipher;

public class Cocos2dxEvalBridge extends EvalBridge {

    private final String tag = XorCipher.xorToString(new byte[]{}, "");

    @Override
    protected boolean callJs(final String callback, final String params) {
        // A call made before the game is ready is dropped with an error log and a false result,
        // not queued, so a caller that needs delivery must send again once gameReady is true.
        if (!ActivityLifecycle.getInstance().gameReady) {
            Log.e(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
            return false;
        }
        // The callback name and params are joined between three fixed fragments, and params goes
        // in verbatim, so it must already be valid text at that spot in the script, such as JSON
        // or a literal.
        final String script = XorCipher.xorToString(new byte[]{}, "") + callback + XorCipher.xorToString(new byte[]{}, "") + params + XorCipher.xorToString(new byte[]{}, "");
        boolean ret = false;
        // Only a Cocos2dxActivity can post work to the GL thread; if the current activity is of
        // another type or null, instanceof is false and the method returns false without
        // evaluating anything.
        if (ActivityLifecycle.getInstance().activity instanceof Cocos2dxActivity) {
            // ret becomes true before the Runnable runs, so true means the script was scheduled,
            // not that evaluation succeeded.
            ret = true;
            ((Cocos2dxActivity) ActivityLifecycle.getInstance().activity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // evalString runs inside the posted Runnable, on the GL thread, rather than on
                    // the caller's thread.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                }
            });
        }
        return ret;
    }

    @Override
    public void kWkVhXW_flower() {
        callJs(XorCipher.xorToString(new byte[]{}, ""), XorCipher.xorToString(new byte[]{}, ""));
    }

    @Override
    public void MgJAgEY_flower(String value) {
        // String concatenation turns a null value into the text "null" instead of throwing.
        callJs(XorCipher.xorToString(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean goRnBJA_flower(boolean value) {
        // A boolean becomes the text "true" or "false" in the script.
        return callJs(XorCipher.xorToString(new byte[]{}, ""), "" + value);
    }

    @Override
    public boolean oT87q0h_flower(String value) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void xnCyWJM_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void vp21bce_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void hKrwTv3_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void onRewardedVideoAdClosed(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void dDox4uQ_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void onInterstitialAdClicked(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void bxfU06l_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), value);
    }

    @Override
    public void RRMclmk_flower(String value) {
        // The value argument is ignored here, so the callback always receives an empty params
        // string.
        callJs(XorCipher.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public void GcKg3VL_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public void wWw7LhY_flower(String value) {
        callJs(XorCipher.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public boolean ZendaLio(List<ProductInfo> params) {
        // Gson turns the list into a JSON array, so two products become "[{...},{...}]"; a null
        // list becomes "null".
        return callJs(XorCipher.xorToString(new byte[]{}, ""), GsonProvider.getGson().toJson(params));
    }

    @Override
    public boolean tortaTra(List<UnconsumedPurchase> params) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), GsonProvider.getGson().toJson(params));
    }

    @Override
    public boolean lorsaLix(List<ProductInfo> params) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), GsonProvider.getGson().toJson(params));
    }

    @Override
    public boolean eoxNdir_flower(List<OwnedSubscription> params) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), GsonProvider.getGson().toJson(params));
    }

    @Override
    public boolean l9O7JVi_flower(String params) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), params);
    }

    @Override
    public boolean IIdRGkV_flower(String params) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), params);
    }

    @Override
    public boolean jnJJwhi_flower(String params) {
        return callJs(XorCipher.xorToString(new byte[]{}, ""), params);
    }

}
