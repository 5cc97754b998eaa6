/*
 * Buffers report strings with their callback items in a queue and uploads them in batches on a
 * dedicated background HandlerThread. A send is triggered by report() after ten calls or on an
 * emergency report, by a one-minute timer posted on the app handler, and by flush, reset, onPause
 * and setEnabled(true). No batch is sent until a session request has fetched the server's next
 * sequence number, and sends also need a network connection, a token and a positive uid. Each
 * batch numbers its new events above maxSeq and posts signed JSON; failed batches and rejected
 * events go back to the front of the queue.
 */
package tortaTra;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;
import BrasaNex.AppUtils;
import AlnoFen.HttpHelper;
import lanriLin.AppHolder;
import zalraTo.DeviceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter implements Reporter {

    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private final Context mContext;

    private boolean enabled = true;
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * FIFO queue guarded by its own monitor: report appends at the tail, while failed or rejected
     * events are reinserted at index 0 so they go out before events reported later.
     */
    private final List<ReportEvent> pendingEvents = new LinkedList<ReportEvent>();

    private final Map<String, List<ReportEvent>> eventsByKey = new HashMap<String, List<ReportEvent>>();
    /**
     * Counts report calls since the last threshold-triggered send, not the queue length; it
     * returns to zero when it reaches ten or on an emergency report.
     */
    private int pendingCount = 0;

    /**
     * Held for the whole of doSend, including the network request, so only one batch is in flight
     * at a time.
     */
    private final Object sendLock = new Object();
    /**
     * Set only by a successful session request; until then doSend opens the session instead of
     * sending.
     */
    private boolean initialized = false;

    // Flushes pending events once a minute and re-arms itself.
    private final Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            triggerSend();
            schedulePeriodic();
        }
    };

    private boolean debug = false;
    long lastTime = 0;
    int retryCount = 0;
    /**
     * Request id seeded with the construction time in milliseconds; sendBatch increments it and
     * never lets it fall behind the clock.
     */
    private long id = System.currentTimeMillis();

    /**
     * Highest sequence number known, whether it came from the session reply, a batch reply or
     * numbers handed out locally; it only grows, through updateMaxSeq.
     */
    private long maxSeq = 0;

    /**
     * The worker thread and timer are set up before initSession, because a successful session
     * request calls triggerSend, which needs the handler. The session is opened here only with a
     * non-negative uid and a non-empty token; otherwise doSend opens it later.
     */
    EventReporter() {

        mContext = AppHolder.getContext();
        debug = DeviceInfo.isDebug(mContext);

        initHandler();
        schedulePeriodic();
        long appId = LoginInfo.getUid();
        String aliasId = LoginInfo.getToken();

        if (appId >= 0 && !TextUtils.isEmpty(aliasId)) {
            initSession();
        }
    }

    @Override
    public void report(String content, lorsaLix.JsonItem callback, boolean emergency) {

        pendingCount++;
        synchronized (pendingEvents) {
            pendingEvents.add(new ReportEvent(content, callback));
        }
        DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + content);

        // For example, nine plain reports followed by an emergency one trigger a send with ten
        // events queued, and the counter restarts at zero.
        if (pendingCount>=10||emergency) {
            pendingCount = 0;
            triggerSend();
        }
    }

    /**
     * Removing queued messages with the same what first collapses repeated triggers into one
     * pending delivery; a send already running is not affected, so a trigger during it causes one
     * more send.
     */
    public void sendMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void triggerSend() {
        sendMessage(1);
    }

    /**
     * Removing the runnable before posting it keeps at most one timer pending, so calling this
     * again restarts the one-minute countdown rather than adding a second cycle. Exceptions from
     * the app handler are swallowed.
     */
    private void schedulePeriodic() {

        try {
            AppHolder.getHandler().removeCallbacks(periodicRunnable);
        }catch (Exception e) {

        }

        try {
            AppHolder.getHandler().postDelayed(periodicRunnable, 60 * 1000);
        }catch (Exception e) {

        }
    }

    private void cancelPeriodic() {

        try {
            AppHolder.getHandler().removeCallbacks(periodicRunnable);
        }catch (Exception e) {

        }
    }

    /**
     * All sending runs on this looper thread, keeping network I/O off the caller's thread; only
     * messages with what == 1 do anything.
     */
    private void initHandler() {
        handlerThread = new HandlerThread(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    doSend();

                }
            }
        };
    }

    private void doSend() {

        // Events stay queued when these checks fail; nothing is rescheduled here, so the next
        // trigger or timer tick tries again.
        if(!DeviceUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(LoginInfo.getToken()) || LoginInfo.getUid()<=0){
            DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

            return;
        }

        // initSession calls triggerSend itself on success, so the deferred send follows once the
        // session is open; if it fails, the queue waits for the next trigger.
        if (!initialized) {
            initSession();
            return;
        }

        synchronized (sendLock) {

            // While disabled the events stay queued; setEnabled(true) triggers a send for them.
            if (!enabled) {
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                return;
            }

            String key = "" + id;

            List<ReportEvent> sendingEvents;

            synchronized (pendingEvents) {

                if (pendingEvents.size()==0) {
                    return;
                }

                sendingEvents = new LinkedList<ReportEvent>();

                key = "" + id;

                // The whole queue is drained into one batch, so a batch can hold more than ten
                // events.
                for (Iterator<ReportEvent> it = pendingEvents.iterator(); it.hasNext();) {
                    sendingEvents.add(it.next());
                    it.remove();
                }

            }

            if (!sendingEvents.isEmpty()) {

                // On failure both seq and retries are reset, so the events get new numbers when
                // resent, and they go back at index 0 ahead of anything reported meanwhile.
                List<ReportEvent> retryEvents = new LinkedList<ReportEvent>(sendingEvents);
                if (!sendBatch(sendingEvents)) {

                    // Sending failed: reset the events and put them back at the front of the queue.
                    for (ReportEvent ev:retryEvents) {
                        ev.setSeq(0);
                        ev.setRetries(0);
                    }

                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, retryEvents);
                    }
                    sendingEvents.clear();
                }
            }

        }
    }

    /**
     * Returns true only when a reply arrives, parses, and its error field is 0; a null reply, a
     * non-zero code or a parse error returns false. Exceptions inside handleResponse are caught
     * there and leave the result true.
     */
    private boolean sendBatch(List<ReportEvent> appEvents) {

        long appId = LoginInfo.getUid();
        String verName = DeviceInfo.getVerName(AppHolder.getContext());
        int verCode = DeviceInfo.getVerCode(AppHolder.getContext());
        int time = AppUtils.getCurrentTime();

        JSONArray datas = new JSONArray();
        JSONObject params = new JSONObject();
        try {
            // Example: with maxSeq 100 and three new events, they get 101, 102 and 103, maxSeq
            // ends at 103, and seq, sent as the batch-level field, is 103, the last event's
            // number.
            long nextSeq = getMaxSeq();
            long seq = nextSeq;

            for (Iterator<ReportEvent> it = appEvents.iterator(); it.hasNext(); ) {
                ReportEvent evt = it.next();
                evt.setRetries(evt.getRetries()+1);
                // Events without a sequence number get the next free one.
                if (evt.getSeq()==0) {
                    nextSeq++;
                    updateMaxSeq(nextSeq);
                    evt.setSeq(nextSeq);
                }
                seq = evt.getSeq();

                JSONObject obj = new JSONObject();
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), evt.getSeq());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), evt.getTime());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), evt.getContent());

                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), evt.getCallback().toJSONObject());
                datas.put(obj);
            }

            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), appId);
            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), LoginInfo.getToken());
            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), seq);
            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), time);
            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), verName);
            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), verCode);
            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), datas.toString());

            // Request id: increasing, but never behind the current time.
            id++;
            long now = System.currentTimeMillis();
            // Example: id 1000 with now 5000 becomes 5000; a second send in the same millisecond
            // gives 5001, which stays ahead of now.
            if (id<now) {
                id = now;
            }

            params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), id);
            Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")+seq+JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")+id);

            String data = params.toString();

            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + data);
            }

            data = HttpHelper.signedRequest(getReportUrl(), data);

            if (DebugLog.getDebug()) {
                DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + data);
            }

            // A null reply counts as a failed send, so doSend puts the whole batch back.
            if (data == null) {
                return false;
            }

            try {

                JSONObject jsonObject = new JSONObject(data);
                long err = jsonObject.getLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

                if(err == 0) {
                    JSONObject respObj = jsonObject.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

                    handleResponse(respObj, appEvents);

                } else {

                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Reads the server's next sequence number and a results array; a result whose second field is
     * -1 marks the event with that seq as rejected. Any parse error is caught, which skips both
     * the maxSeq update and the requeue.
     */
    private void handleResponse(JSONObject response, List<ReportEvent> events) {
        try {
            long nextSeq = response.getLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            String invalidKey = response.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            JSONArray results = response.getJSONArray(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            List<ReportEvent> retryEvents = new LinkedList<ReportEvent>();
            if (results != null && results.length() > 0 && events!=null && events.size()>0) {
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = results.getJSONObject(i);
                    long seq = result.getLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    int old = result.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    if (old == -1) {
                        Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + seq);

                        // Events rejected on their first attempt are queued again with a fresh sequence number.
                        for(ReportEvent ev:events) {
                            if(ev.getSeq()==seq){
                                Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + seq + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")+ev.getRetries());
                                // Only events with a retries count of 1 are requeued; resetting
                                // seq to 0 also stops a duplicate result entry from matching the
                                // same event again.
                                if (ev.getRetries() == 1) {
                                    ev.setSeq(0);
                                    ev.setRetries(0);
                                    retryEvents.add(ev);
                                }
                            }
                        }
                    }
                }
            }

            // The server's number raises maxSeq only if it is larger; a smaller value is just
            // logged.
            updateMaxSeq(nextSeq);

            if (!retryEvents.isEmpty()) {
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, retryEvents);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops events whose assigned seq is at or below nextSeq and keeps unassigned ones; with
     * nextSeq 105, seq 103 is removed while 107 and 0 stay.
     */
    private void removeExpired(List<ReportEvent> list, int nextSeq) {
        for (Iterator<ReportEvent> it = list.iterator(); it.hasNext(); ) {
            ReportEvent evt = it.next();
            if(evt.getSeq()!=0 && nextSeq >= evt.getSeq()) {

                Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + evt.getSeq());
                it.remove();
            }
        }
    }

    /**
     * Runs removeExpired on each list and drops map entries whose list ends up empty; a null map
     * is ignored.
     */
    private void removeExpiredFromMap(Map<Long, List<ReportEvent>> map, int nextSeq) {
        if (map == null) {
            return;
        }

        for (Iterator<java.util.Map.Entry<Long, List<ReportEvent>>> it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Long, List<ReportEvent>> entry = it.next();
            List<ReportEvent> list = entry.getValue();

            removeExpired(list, nextSeq);

            if (list.isEmpty()) {
                it.remove();
            }

        }

    }

    @Override
    public void reset() {
        retryCount = 0;
        triggerSend();
    }

    @Override
    public void flush() {
        triggerSend();
    }

    /**
     * Both URLs are a base value read through AppUtils.getByKey, empty when absent, followed by a
     * fixed path.
     */
    private String getSessionUrl() {
        return AppUtils.getByKey(AppHolder.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "")+ JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    private String getReportUrl() {
        return AppUtils.getByKey(AppHolder.getContext(), JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "")+ JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    }

    /**
     * Does nothing once initialized. The request carries the uid, the token and the current time
     * in milliseconds; on error code 0 it stores the server's next sequence number, marks the
     * session open and triggers a send. Any failure leaves initialized false, so a later doSend
     * tries again.
     */
    private void initSession() {
        if (initialized) {
            return;
        }

        try {

            String enc = HttpHelper.fetchString(getSessionUrl() + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + LoginInfo.getUid()+ JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + LoginInfo.getToken()+ JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + System.currentTimeMillis());
            if (enc != null) {

                JSONObject jsonObject = new JSONObject(enc);
                long err = jsonObject.getLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                if (err == 0) {
                    JSONObject respObj = jsonObject.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    long nextSeq = respObj.getLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    updateMaxSeq(nextSeq);
                    initialized = true;
                    triggerSend();
                    Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + nextSeq);
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Raise-only update: equal or lower values leave maxSeq unchanged, so sequence numbers handed
     * out later never repeat a known one.
     */
    private void updateMaxSeq(long seq) {

        if (maxSeq < seq) {
            maxSeq = seq;
        } else {

            Log.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        }
    }

    private long getMaxSeq() {
        return maxSeq;
    }

    @Override
    public void setEnabled(boolean on) {
        enabled = on;
        if (enabled) {

            triggerSend();
        }
    }

    /**
     * Only restarts the one-minute timer; queued events are left untouched.
     */
    @Override
    public void clear() {
        schedulePeriodic();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        triggerSend();
    }

}
