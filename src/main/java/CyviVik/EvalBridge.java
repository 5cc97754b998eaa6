/*
 * Abstract adapter that turns every JsCallback hook into one callJs call: a callback name from
 * JalbeZo.JalbeZo_2.RenvaZa plus one string of parameters. Subclasses supply callJs, which decides
 * how the string reaches the script side and what its boolean means. The boolean hooks return that
 * result, and the void hooks drop it. Lists become JSON through GsonProvider's shared Gson.
 * Primitives become text by concatenation with "".
 */
package CyviVik;

import com.appsflyer.GsonProvider;
import com.appsflyer.ProductInfo;
import com.appsflyer.UnconsumedPurchase;
import com.appsflyer.OwnedSubscription;

import java.util.List;

public abstract class EvalBridge implements JsCallback {

    @Override
    public void kWkVhXW_flower() {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void MgJAgEY_flower(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "" + message);
    }

    @Override
    public boolean goRnBJA_flower(boolean flag) {
        // The flag reaches the script as the text "true" or "false".
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "" + flag);
    }

    @Override
    public boolean oT87q0h_flower(String identifier) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), identifier);
    }

    @Override
    public void xnCyWJM_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adPos);
    }

    @Override
    public void vp21bce_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adPos);
    }

    @Override
    public void hKrwTv3_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adPos);
    }

    @Override
    public void onRewardedVideoAdClosed(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adPos);
    }

    @Override
    public void dDox4uQ_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adPos);
    }

    @Override
    public void onInterstitialAdClicked(String adName) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adName);
    }

    @Override
    public void bxfU06l_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), adPos);
    }

    @Override
    public void RRMclmk_flower(String adPos) {
        // The three banner hooks ignore adPos and always pass an empty parameter string.
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    @Override
    public void GcKg3VL_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    @Override
    public void wWw7LhY_flower(String adPos) {
        callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
    }

    @Override
    public boolean ZendaLio(List<ProductInfo> products) {
        // Gson writes the list as a JSON array of the products' fields; a null list becomes the
        // text "null".
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), GsonProvider.getGson().toJson(products));
    }

    @Override
    public boolean tortaTra(List<UnconsumedPurchase> purchases) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), GsonProvider.getGson().toJson(purchases));
    }

    @Override
    public boolean lorsaLix(List<ProductInfo> products) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), GsonProvider.getGson().toJson(products));
    }

    @Override
    public boolean eoxNdir_flower(List<OwnedSubscription> subscriptions) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), GsonProvider.getGson().toJson(subscriptions));
    }

    @Override
    public boolean l9O7JVi_flower(String config) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), config);
    }

    @Override
    public boolean IIdRGkV_flower(String order) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), order);
    }

    @Override
    public boolean jnJJwhi_flower(String orders) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), orders);
    }

    @Override
    public boolean AA8Wa3o_flower(String orderState) {
        return callJs(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), orderState);
    }

    /**
     * The only step each subclass must supply. It receives a callback name and one
     * already-serialized parameter string, and its result is what the boolean hooks return.
     */
    protected abstract boolean callJs(String callback, String params);
}
