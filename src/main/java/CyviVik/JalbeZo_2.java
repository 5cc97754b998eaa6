package CyviVik;

import com.appsflyer.beldaRen_2;
import com.appsflyer.dalneRex_2;
import com.appsflyer.txsXjiT_flower_2;

import java.util.List;

// the callbacks to JS, under the names the bridge implements; a ReportCallback through them
public interface JalbeZo_2 extends ReportCallback {

    void kWkVhXW_flower();

    void MgJAgEY_flower(String s);

    boolean goRnBJA_flower(boolean b);

    boolean oT87q0h_flower(String s);

    void xnCyWJM_flower(String s);

    void vp21bce_flower(String s);

    void hKrwTv3_flower(String s);

    void dDox4uQ_flower(String s);

    void bxfU06l_flower(String s);

    void RRMclmk_flower(String s);

    void GcKg3VL_flower(String s);

    void wWw7LhY_flower(String s);

    boolean ZendaLio(List<beldaRen_2> list);

    boolean tortaTra(List<dalneRex_2> list);

    boolean lorsaLix(List<beldaRen_2> list);

    boolean eoxNdir_flower(List<txsXjiT_flower_2> list);

    boolean l9O7JVi_flower(String s);

    boolean IIdRGkV_flower(String s);

    boolean jnJJwhi_flower(String s);

    boolean AA8Wa3o_flower(String s);

    default void onConfigMissing() {
        kWkVhXW_flower();
    }

    default void onError(String message) {
        MgJAgEY_flower(message);
    }

    default boolean applyFlag(boolean flag) {
        return goRnBJA_flower(flag);
    }

    default boolean applyDeviceToken(String deviceToken) {
        return oT87q0h_flower(deviceToken);
    }

    default void logEvent(String eventName) {
        xnCyWJM_flower(eventName);
    }

    default void onAdLoadFailed(String s) {
        vp21bce_flower(s);
    }

    default void onAdShown(String s) {
        hKrwTv3_flower(s);
    }

    default void onAdOpened(String s) {
        dDox4uQ_flower(s);
    }

    default void onAdRequested(String s) {
        bxfU06l_flower(s);
    }

    default void onTokenReady(String token) {
        RRMclmk_flower(token);
    }

    default void onSessionStarted(String info) {
        GcKg3VL_flower(info);
    }

    default void onSessionEnded(String info) {
        wWw7LhY_flower(info);
    }

    default boolean sendInstallEvents(List<beldaRen_2> events) {
        return ZendaLio(events);
    }

    default boolean sendAdEvents(List<dalneRex_2> events) {
        return tortaTra(events);
    }

    default boolean sendLaunchEvents(List<beldaRen_2> events) {
        return lorsaLix(events);
    }

    default boolean sendRetargetEvents(List<txsXjiT_flower_2> events) {
        return eoxNdir_flower(events);
    }

    default boolean sendDeepLink(String link) {
        return l9O7JVi_flower(link);
    }

    default boolean sendGcmToken(String token) {
        return IIdRGkV_flower(token);
    }

    default boolean sendUserId(String userId) {
        return jnJJwhi_flower(userId);
    }

    default boolean sendCustomerId(String customerId) {
        return AA8Wa3o_flower(customerId);
    }
}
