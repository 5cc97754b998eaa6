package ZendaLio;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.ZendaLio_2;

import beldaRen.draveVia_2;

public class brivaRex_2 implements AlvoVel.brivaRex_2 {

    public static final long H6V0TQc_flower = 1000 * 6;

    private static brivaRex_2 instance;

    private long serverTimeMillis;
    // Difference between the local clock and the server clock
    private long offsetMillis = 0;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            rfMSo5N_flower.ralvaVio_2.HQV9QaA_flower().JalbeZo(new draveVia_2());
            mHandler.postDelayed(mRunnable, H6V0TQc_flower);
        }
    };

    public void init() {
        AlvoVel.JalbeZo_2.dn0z9iT_flower().JalbeZo(this, AlvoVel.RenvaZa_2.BiI8mDn_flower);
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
    public void RenvaZa(AlvoVel.RenvaZa_2 eventType, Object data) {
        switch (eventType) {
            case BiI8mDn_flower:
                handleMessage((dalneRex.brivaRex_2) data);
                break;
        }
    }

    private void handleMessage(dalneRex.brivaRex_2 message) {
        String type = message.type;
        if (type.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            parseTimeFromJson(message.vPEjPSu_flower);
        }
    }

    private void parseTimeFromJson(String jsonString) {
        txsXjiT_flower.draveVia_2 response = ZendaLio_2.beldaRen().fromJson(jsonString, txsXjiT_flower.draveVia_2.class);
        if (TextUtils.isEmpty(response.z3Bkgf8_flower)) {
            draveVia(((txsXjiT_flower.draveVia_2.JalbeZo_2) response.data).time);
        }
    }
}
