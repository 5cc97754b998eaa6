package renveBex;

import android.util.Log;

import com.appsflyer.AppsFlyerUtils;
import com.appsflyer.GsonProvider;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Session with the server: its state, published on the bus
 */
public class JalbeZo_2 implements R82zszD_flower.brivaRex_2 {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Session state (ConnectionManager retries by ordinal: 1 and 3 are in progress, 5 is kicked)
     */
    public enum JalbeZo_3 {
        IDLE,
        CONNECTING,
        VCh1dhi_flower, // disconnected
        HANDSHAKING,
        SFfmNNM_flower, // ready
        KICKED
    }

    private static JalbeZo_2 instance;

    private volatile JalbeZo_3 state = JalbeZo_3.IDLE;

    // config refresh asked for while not ready
    private boolean configPending = false;

    public static JalbeZo_2 u5ED5pt_flower() {
        if (instance == null) {
            instance = new JalbeZo_2();
        }
        return instance;
    }

    public void init() {
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.jHvubae_flower);
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.d325ONy_flower);
    }

    public void connect() {
        setState(JalbeZo_3.CONNECTING);
        SocketClient.getInstance().connect();
    }

    /**
     * Ready: handshake done
     */
    public boolean uhrHlzB_flower() {
        return state == JalbeZo_3.SFfmNNM_flower;
    }

    /**
     * Not connected
     */
    public boolean QUMLKnN_flower() {
        return state == JalbeZo_3.IDLE || state == JalbeZo_3.VCh1dhi_flower;
    }

    public JalbeZo_3 WMAYYhj_flower() {
        return state;
    }

    public void setState(JalbeZo_3 newState) {
        state = newState;
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.l091A4y_flower, newState);
        if (newState == JalbeZo_3.SFfmNNM_flower && configPending) {
            r5ZwWQJ_flower();
        }
    }

    /**
     * Refresh the remote config (sent once ready)
     */
    public void r5ZwWQJ_flower() {
        configPending = !w7xQMjH_flower.JalbeZo_2.TTA4Nuq_flower().JalbeZo(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                new HashMap<String, Object>(), new hcvHo1u_flower.RenvaZa_2() {
                    @Override
                    public void JalbeZo(belteRo.RenvaZa_2 response) {
                        try {
                            galvoRio.ConfigStore.getInstance().saveConfigFromJson(response.vPEjPSu_flower);
                            galvoRio.ConfigStore.getInstance().handleResponse(
                                    GsonProvider.getGson().fromJson(response.vPEjPSu_flower, welraVio.dalneRex_2.class));
                            // the switches at the answer's root are merged by the stack in use
                            JSONObject root = new JSONObject(response.vPEjPSu_flower);
                            if (AppsFlyerUtils.isValueMatch()) {
                                dalriLia.RenvaZa_2.dryhJPh_flower().RenvaZa(GsonProvider.getGson().fromJson(
                                        response.vPEjPSu_flower, txsXjiT_flower.dalneRex_2.JalbeZo_2.class), root);
                                // the answer comes after ready: billing reads its products and owned items now
                                AlvoVel.EventBus.getInstance().publish(AlvoVel.RenvaZa_2.c2vKHa3_flower, rfMSo5N_flower.JalbeZo_2.JalbeZo_3.Wx8qCj7_flower);
                                AlvoVel.EventBus.getInstance().publish(AlvoVel.RenvaZa_2.ASrzPjp_flower, null);
                            } else {
                                galvoRio.RemoteConfigManager.getInstance().updateConfig(GsonProvider.getGson().fromJson(
                                        response.vPEjPSu_flower, welraVio.dalneRex_2.JalbeZo_2.class), root);
                            }
                        } catch (Exception e) {
                            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
                        }
                    }
                });
    }

    @Override
    public void RenvaZa(R82zszD_flower.RenvaZa_2 event, Object data) {
        // socket closed or failed: a kicked session stays kicked (no retry)
        if (state != JalbeZo_3.KICKED) {
            state = JalbeZo_3.VCh1dhi_flower;
        }
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(R82zszD_flower.RenvaZa_2.l091A4y_flower, JalbeZo_3.VCh1dhi_flower);
    }
}
