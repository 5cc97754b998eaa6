package ZendaLio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.GsonProvider;

import beldaRen.EmptyResponse;

public class ServerClock implements AlvoVel.Subscriber {

    public static final long SYNC_INTERVAL_MILLIS = 1000 * 6;

    private static ServerClock instance;

    private long serverTimeMillis;
    // Difference between the local clock and the server clock
    private long offsetMillis = 0;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            rfMSo5N_flower.MessageSender.getInstance().send(new EmptyResponse());
            mHandler.postDelayed(mRunnable, SYNC_INTERVAL_MILLIS);
        }
    };

    public void init() {
        AlvoVel.EventBus.getInstance().subscribe(this, AlvoVel.Event.BiI8mDn_flower);
        setServerTime((int) (System.currentTimeMillis() / 1000));
        mHandler.postDelayed(mRunnable, SYNC_INTERVAL_MILLIS);
    }

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void setServerTime(int serverTimeSeconds) {
        serverTimeMillis = serverTimeSeconds * 1000L;
        offsetMillis = now() - serverTimeMillis;
    }

    public long currentTimeMillis() {
        return now() - offsetMillis;
    }

    @Override
    public void onEvent(AlvoVel.Event eventType, Object data) {
        switch (eventType) {
            case BiI8mDn_flower:
                handleMessage((dalneRex.PayloadEnvelope) data);
                break;
        }
    }

    private void handleMessage(dalneRex.PayloadEnvelope message) {
        if (JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(message.type)) {
            try {
                parseTimeFromJson(message.extra);
            } catch (com.google.gson.JsonParseException e) {
                // the type is hidden, so any message of that type lands here; a body that is no time answer is skipped
            }
        }
    }

    private void parseTimeFromJson(String jsonString) {
        txsXjiT_flower.TimeResponse response = GsonProvider.getGson().fromJson(jsonString, txsXjiT_flower.TimeResponse.class);
        if (response != null && response.data != null && response.data.time > 0 && TextUtils.isEmpty(response.z3Bkgf8_flower)) {
            setServerTime(response.data.time);
        }
    }
}
