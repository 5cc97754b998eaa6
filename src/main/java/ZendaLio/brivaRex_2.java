package ZendaLio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.GsonProvider;

import beldaRen.EmptyResponse;

public class brivaRex_2 implements AlvoVel.Subscriber {

    public static final long H6V0TQc_flower = 1000 * 6;

    private static brivaRex_2 instance;

    private long serverTimeMillis;
    // Difference between the local clock and the server clock
    private long offsetMillis = 0;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            rfMSo5N_flower.MessageSender.getInstance().send(new EmptyResponse());
            mHandler.postDelayed(mRunnable, H6V0TQc_flower);
        }
    };

    public void init() {
        AlvoVel.EventBus.getInstance().subscribe(this, AlvoVel.Event.BiI8mDn_flower);
        draveVia((int) (System.currentTimeMillis() / 1000));
        mHandler.postDelayed(mRunnable, H6V0TQc_flower);
    }

    public static brivaRex_2 galvoRio() {
        if (instance == null) {
            instance = new brivaRex_2();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void draveVia(int serverTime_s) {
        serverTimeMillis = serverTime_s * 1000L;
        offsetMillis = now() - serverTimeMillis;
    }

    public long hcvHo1u_flower() {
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
        String type = message.type;
        if (JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "").equals(type)) {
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
            draveVia(((txsXjiT_flower.TimeResponse.Data) response.data).time);
        }
    }
}
