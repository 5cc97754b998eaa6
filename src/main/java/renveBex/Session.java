/*
 * Tracks the connection state of the server link, announces each change on the R82zszD_flower bus
 * and fetches the remote config. connect marks the session CONNECTING and opens the socket, and
 * other classes then move the state on through setState. A config request that could not be sent
 * earlier goes out when the state reaches SFfmNNM_flower. The two events subscribed in init mark
 * the session disconnected.
 */
package renveBex;

import android.util.Log;

import com.appsflyer.AppsFlyerUtils;
import com.appsflyer.GsonProvider;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Session with the server: its state, published on the bus
 */
public class Session implements R82zszD_flower.Subscriber {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Session state (ConnectionManager retries by ordinal: 1 and 3 are in progress, 5 is kicked)
     */
    public enum State {
        /**
         * Order matters: rfMSo5N_flower.Session maps these constants onto its own enum by ordinal,
         * so inserting or reordering a constant changes that mapping.
         */
        IDLE,
        CONNECTING,
        VCh1dhi_flower, // disconnected
        HANDSHAKING,
        SFfmNNM_flower, // ready
        KICKED
    }

    private static Session instance;

    private volatile State state = State.IDLE;

    // config refresh asked for while not ready
    private boolean configPending = false;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void init() {
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.jHvubae_flower);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.d325ONy_flower);
    }

    public void connect() {
        setState(State.CONNECTING);
        SocketClient.getInstance().connect();
    }

    /**
     * Ready: handshake done
     */
    public boolean isReady() {
        return state == State.SFfmNNM_flower;
    }

    /**
     * Not connected
     */
    public boolean isDisconnected() {
        // CONNECTING, HANDSHAKING and KICKED count as neither disconnected nor ready.
        return state == State.IDLE || state == State.VCh1dhi_flower;
    }

    public State getState() {
        return state;
    }

    public void setState(State newState) {
        // The field is written before publishing, so a subscriber that calls getState or isReady
        // sees the new state.
        state = newState;
        R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.l091A4y_flower, newState);
        if (newState == State.SFfmNNM_flower && configPending) {
            refreshConfig();
        }
    }

    /**
     * Refresh the remote config (sent once ready)
     */
    public void refreshConfig() {
        // The result of send sets the flag: a false return leaves configPending true, and the next
        // setState to SFfmNNM_flower sends the request again; a true return clears the flag.
        configPending = !w7xQMjH_flower.RequestClient.getInstance().send(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                new HashMap<String, Object>(), new hcvHo1u_flower.ResponseCallback() {
                    @Override
                    public void onResponse(belteRo.ServerMessage response) {
                        try {
                            // The raw JSON is saved before any parsing, so it is kept even if a
                            // later step below throws.
                            galvoRio.ConfigStore.getInstance().saveConfigFromJson(response.body);
                            galvoRio.ConfigStore.getInstance().handleResponse(
                                    GsonProvider.getGson().fromJson(response.body, welraVio.ConfigResponse.class));
                            // the switches at the answer's root are merged by the stack in use
                            JSONObject root = new JSONObject(response.body);
                            // isValueMatch decides which RemoteConfigManager receives the
                            // switches; each receives the parsed switch object together with the
                            // root JSON object.
                            if (AppsFlyerUtils.isValueMatch()) {
                                dalriLia.RemoteConfigManager.getInstance().updateConfig(GsonProvider.getGson().fromJson(
                                        response.body, txsXjiT_flower.SwitchConfig.Config.class), root);
                                // the answer comes after ready: billing reads its products and owned items now
                                AlvoVel.EventBus.getInstance().publish(AlvoVel.Event.c2vKHa3_flower, rfMSo5N_flower.Session.State.Wx8qCj7_flower);
                                AlvoVel.EventBus.getInstance().publish(AlvoVel.Event.ASrzPjp_flower, null);
                            } else {
                                galvoRio.RemoteConfigManager.getInstance().updateConfig(GsonProvider.getGson().fromJson(
                                        response.body, welraVio.ConfigResponse.SwitchConfig.class), root);
                            }
                        } catch (Exception e) {
                            // Any failure here, such as a body that is not JSON, is logged and
                            // dropped; configPending is not touched, so no retry follows.
                            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
                        }
                    }
                });
    }

    @Override
    public void onEvent(R82zszD_flower.Event event, Object data) {
        // socket closed or failed: a kicked session stays kicked (no retry)
        if (state != State.KICKED) {
            state = State.VCh1dhi_flower;
        }
        // VCh1dhi_flower is published in both cases, even when the state kept is KICKED.
        R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.l091A4y_flower, State.VCh1dhi_flower);
    }
}
