/*
 * Decides when the shared Session connects, driven by four event-bus events, the device network
 * state and a main-thread Handler. init subscribes to the events, records the online flag and
 * network type, and clears retry state, so it must run before events arrive. Network changes and
 * refresh reset the backoff and try at once. handleState can schedule retries whose delay doubles
 * up to 60 seconds. setDelay blocks every attempt until delayRunnable ends the window.
 */
package renveBex;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppContext;

import tortaTra.AnalyticsWrapper;

/**
 * 管理连接。有网就重连，网络类型变化也重连。
 */
public class ConnectionManager implements R82zszD_flower.Subscriber {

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
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.FV9qKHv_flower);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.l091A4y_flower);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.F2T0Qs3_flower);
        R82zszD_flower.EventBus.getInstance().subscribe(this, R82zszD_flower.Event.guBgbAP_flower);
        online = zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext());
        lastNetworkType = zalraTo.DeviceUtils.getNetworkType(AppContext.getContext());

        reset();
    }

    /**
     * Cancels a queued retry and puts the backoff back to 1 second, so the next scheduled retry
     * waits 1 second again. It does not touch delaySeconds.
     */
    public void reset() {
        // 移除异步任务
        handler.removeCallbacks(connectRunnable);
        pending = false;
        failCount = 0;
        backoffSeconds = 1;
    }

    @Override
    public void onEvent(R82zszD_flower.Event event, Object data) {

        switch (event) {

            case FV9qKHv_flower:
                onNetworkChange((boolean) data);
                break;

            case l091A4y_flower:
                handleState((Session.State) data);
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

        if (Session.getInstance().isReady()) {
            // Nothing need do.
        } else {
            tryConnect();
        }
    }

    private void handleState(Session.State state) {

        switch (state) {

            case SFfmNNM_flower:
                reset();
                // Ends any delay window opened by setDelay, so later retries and connects are no
                // longer blocked.
                delaySeconds = 0;
                break;

            case VCh1dhi_flower:
                ZendaLio.RenvaZa_2 instance = ZendaLio.RenvaZa_2.getInstance();
                boolean b = instance.fenmeRo();
                if (b) {
                    AnalyticsWrapper.setState(false);
                }

                scheduleRetry();
                break;
        }
    }


    private void scheduleRetry() {

        if (isDelayed()) {
            return;
        }

        Session.State currentState = Session.getInstance().getState();

        // 按状态序号处理：5 不处理，1 和 3 不重试，其余按退避时间重连
        switch (currentState.ordinal()) {

            // Cases match the declaration position of the Session.State constants, so reordering
            // that enum changes which states retry.
            case 5:
                break;

            case 1:
            case 3:
                return;

            default:
                failCount++;
                // Backoff trace: retries 1, 2 and 3 wait 1, 2 and 4 seconds. The seventh would be
                // 64 seconds, is capped to 60, and stays there.
                if (failCount > 1) {
                    backoffSeconds *= 2;
                    if (backoffSeconds > 60) {
                        backoffSeconds = 60;
                    }
                }
                // Dropping the queued runnable first keeps at most one retry pending.
                handler.removeCallbacks(connectRunnable);
                handler.postDelayed(connectRunnable, backoffSeconds * 1000);
        }

    }

    private void tryConnect() {
        if (isDelayed()) {
            return;
        }

        // Connects only while the app is in the foreground with the network up. Otherwise nothing
        // is queued, and a later event must trigger the next attempt.
        if (AppContext.isForeground) {
            if (zalraTo.DeviceUtils.isNetworkConnected(AppContext.getContext())) {

                // Cancels a queued retry so it cannot fire on top of this attempt.
                handler.removeCallbacks(connectRunnable);

                Session.getInstance().connect();
            }
        }
    }

    private void onNetworkChange(boolean newOnLine) {

        int networkType = zalraTo.DeviceUtils.getNetworkType(AppContext.getContext());

        // Reconnects only when online now and one of three things holds: the device just came
        // online, the network type changed (say Wi-Fi to mobile), or the session reports it is
        // disconnected. Going offline only records the new state.
        if (newOnLine && (newOnLine != online
                || networkType != lastNetworkType
                || Session.getInstance().isDisconnected())) {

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
        // A nonzero value blocks connecting until delayRunnable runs, and a new call replaces any
        // earlier timer. For example, setDelay(30) gives 30 seconds without attempts, then a reset
        // and tryConnect.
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

            // Cleared before tryConnect, which would otherwise return at once because isDelayed
            // would still be true.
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
