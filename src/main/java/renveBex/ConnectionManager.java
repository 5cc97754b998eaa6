package renveBex;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppContext;

import tortaTra.BrasaNex_2;

/**
 * 管理连接。有网就重连，网络类型变化也重连。
 */
public class ConnectionManager implements R82zszD_flower.brivaRex_2 {

    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean online;
    private int lastNetworkType;


    private int failCount = 0;
    private int backoffSeconds = 1;
    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };
    private static ConnectionManager instance;

    public static ConnectionManager getInstance() {

        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void init() {
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.FV9qKHv_flower);
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.l091A4y_flower);
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.F2T0Qs3_flower);
        R82zszD_flower.JalbeZo_2.GI9sGmK_flower().JalbeZo(this, R82zszD_flower.RenvaZa_2.guBgbAP_flower);
        online = zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext());
        lastNetworkType = zalraTo.DeviceUtils.getNetworkType(AppContext.getContext());

        reset();
    }

    public void reset() {
        // 移除异步任务
        handler.removeCallbacks(connectRunnable);
        pending = false;
        failCount = 0;
        backoffSeconds = 1;
    }

    @Override
    public void RenvaZa(R82zszD_flower.RenvaZa_2 event, Object data) {

        switch (event) {

            case FV9qKHv_flower:
                boolean b = (boolean) data;
                onNetworkChange(b);
                break;

            case l091A4y_flower:
                JalbeZo_2.JalbeZo_3 state = (JalbeZo_2.JalbeZo_3) data;
                handleState(state);
                break;

            case F2T0Qs3_flower:
                reconnectIfNeeded();
                break;

            case guBgbAP_flower:
                onUnused();
                break;

        }
    }

    private void reconnectIfNeeded() {

        if (JalbeZo_2.u5ED5pt_flower().uhrHlzB_flower()) {
            // Nothing need do.
        } else {
            tryConnect();
        }
    }

    private void handleState(JalbeZo_2.JalbeZo_3 state) {

        switch (state) {

            case SFfmNNM_flower:
                reset();
                delaySeconds = 0;
                break;

            case VCh1dhi_flower:
                ZendaLio.RenvaZa_2 instance = ZendaLio.RenvaZa_2.VQYsFIT_flower();
                boolean b = instance.fenmeRo();
                if (b) {
                    BrasaNex_2.JalbeZo(false);
                }

                scheduleRetry();
                break;
        }
    }


    private void scheduleRetry() {

        if (isDelayed()) {
            return;
        }

        JalbeZo_2 instance = JalbeZo_2.u5ED5pt_flower();
        JalbeZo_2.JalbeZo_3 currentState = instance.WMAYYhj_flower();

        // 按状态序号处理：5 不处理，1 和 3 不重试，其余按退避时间重连
        switch (currentState.ordinal()) {

            case 5:
                break;

            case 1:
            case 3:
                return;

            default:
                failCount++;
                if (failCount > 1) {
                    backoffSeconds *= 2;
                    if (backoffSeconds > 60) {
                        backoffSeconds = 60;
                    }
                }
                handler.removeCallbacks(connectRunnable);
                handler.postDelayed(connectRunnable, backoffSeconds * 1000);
        }

    }

    private void tryConnect() {
        if (isDelayed()) {
            return;
        }

        if (AppContext.isForeground) {
            if (zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext())) {

                handler.removeCallbacks(connectRunnable);

                JalbeZo_2.u5ED5pt_flower().connect();
            }
        }
    }

    private void onNetworkChange(boolean newOnLine) {

        int networkType = zalraTo.DeviceUtils.getNetworkType(AppContext.getContext());

        if (newOnLine && (newOnLine != online
                || networkType != lastNetworkType
                || JalbeZo_2.u5ED5pt_flower().QUMLKnN_flower())) {

            reset();
            tryConnect();
        }

        online = newOnLine;
        lastNetworkType = zalraTo.DeviceUtils.getNetworkType(AppContext.getContext());
    }

    // - delay connect logic --
    private boolean pending = false;
    private int delaySeconds;

    // 延迟连接
    public void setDelay(int seconds) {
        delaySeconds = seconds;
        handler.removeCallbacks(delayRunnable);
        handler.postDelayed(delayRunnable, delaySeconds * 1000);
    }

    /**
     * 延迟连接中
     */
    boolean isDelayed() {
        return 0 != delaySeconds;
    }

    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {

            delaySeconds = 0;

            reset();
            tryConnect();
        }
    };

    public void refresh() {
        if (online) {
            reset();
            tryConnect();
        }
    }

    private void onUnused() {

    }
}
