package brabeRio;

import android.text.TextUtils;

import com.appsflyer.GsonProvider;

/**
 * Server clock for the old protocol: keeps the offset from the server's time answer.
 */
public class ServerClock implements R82zszD_flower.Subscriber {

    private static ServerClock instance;

    // Difference between the local clock and the server clock
    private long offsetMillis = 0;

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    public void init() {
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.pM9BZI9_flower);
        offsetMillis = 0;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis() - offsetMillis;
    }

    @Override
    public void onEvent(R82zszD_flower.Event event, Object data) {
        if (event != R82zszD_flower.Event.pM9BZI9_flower) {
            return;
        }
        belteRo.ServerMessage push = (belteRo.ServerMessage) data;
        if (!JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(push.route)) {
            return;
        }
        try {
            txsXjiT_flower.TimeResponse response = GsonProvider.getGson().fromJson(push.body, txsXjiT_flower.TimeResponse.class);
            if (response != null && response.data != null && response.data.time > 0 && TextUtils.isEmpty(response.z3Bkgf8_flower)) {
                offsetMillis = System.currentTimeMillis() - response.data.time * 1000L;
                R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.QmBDEjM_flower, null);
            }
        } catch (com.google.gson.JsonParseException e) {
            // a push on this route that is no time answer
        }
    }
}
