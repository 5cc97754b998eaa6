/*
 * Queues report events and posts them in batches to a server from a background looper thread.
 * addEvent appends to a shared pending list under a lock and posts message 1, and the handler
 * thread then drains the list. It numbers the drained events from a stored sequence counter,
 * builds a JSON payload and posts it. On failure the batch goes back to the front of the list for
 * a later flush. init must run before addEvent, because sendMessage uses the handler that init
 * creates.
 */
package tortaTra;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.DebugLog;
import BrasaNex.AppUtils;
import lanriLin.AppHolder;
import zalraTo.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventDispatcher {
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    private HandlerThread handlerThread;
    private android.os.Handler handler;
    /**
     * Shared by caller threads and the handler thread, so every access locks the list itself;
     * LinkedList supports the addAll(0, ...) used to put failed batches back at the front.
     */
    private final List<ReportEvent> pendingEvents = new LinkedList<>();
    private Context mContext = AppHolder.getContext();

    public void init() {
        // The thread has to be started first, because getLooper waits until its looper exists.
        handlerThread = new HandlerThread(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        handlerThread.start();
        handler = new android.os.Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only code 1 triggers a flush; any other code is ignored here.
                if (msg.what == 1) {
                    flushEvents();
                }
            }
        };
    }

    void close() {
        // The null checks let close run even when init never ran.
        if (handler != null)
            handler.removeCallbacksAndMessages(handler);
        if (handlerThread != null)
            handlerThread.quit();
    }

    void addEvent(String url, lorsaLix.JsonItem data) {
        synchronized (pendingEvents) {
            // The add is done under the lock, but the signal below is sent outside it.
            pendingEvents.add(new ReportEvent(url, data));
        }
        DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        sendMessage(1);
    }

    void sendMessage(int what) {
        // Removing before sending merges bursts into one message: three addEvent calls before the
        // looper runs leave one message, and one flush sends all three events.
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    private void flushEvents() {
        // When offline or without a gateway URL, the events stay queued until a later message
        // triggers another flush.
        if (!DeviceUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(LoginInfo.getGatewayUrl())) {
            DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }
        List<ReportEvent> batch;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) return;
            // Copy and clear under the lock, so events added during the network call go into the
            // emptied list and are not lost.
            batch = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }
        sendBatch(batch);
    }

    private void sendBatch(List<ReportEvent> batch) {
        List<ReportEvent> ignored = new LinkedList<>();
        // This records which events had no number before buildPayload assigns one, so they can be
        // reset if the server answers -1.
        for (ReportEvent event : batch) {
            if (event.getSeq() == 0) {
                ignored.add(event);
            }
        }
        JSONObject batchData = buildPayload(batch);

        if (batchData == null) {
            DebugLog.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            synchronized (pendingEvents) {
                // The whole batch goes back ahead of newer events, keeping the order.
                pendingEvents.addAll(0, batch);
            }
            return;
        }

        String content = batchData.toString();
        DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + content);

        String url = buildUrl(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        String response = AppUtils.postHttp(url, content);
        if (response == null) {
//			服务端报错
            DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + content);
            synchronized (pendingEvents) {
                // Events keep the numbers they were given, so a retry resends the same numbers.
                pendingEvents.addAll(0, batch);
            }
        } else {
            try {
                JSONObject resObject = new JSONObject(response);
                // A missing or non-integer field throws, which ends in the catch below without
                // requeueing the batch.
                int errCode = resObject.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + response);
                if (errCode != 0) {
                    Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + response);
                }
                // On -1 the counter is cleared and the events in that list are unnumbered again,
                // so the next flush asks the server for a new start and renumbers them.
                if (errCode == -1) {
                    saveSequence(0);
                    for (ReportEvent event : ignored) {
                        event.setSeq(0);
                    }
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(0, ignored);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private JSONObject buildPayload(List<ReportEvent> batch) {
        String clientId = LoginInfo.getGatewayUrl();
        int upTime = AppUtils.getCurrentTime();

        JSONArray eventBatchData = new JSONArray();
        JSONObject data = new JSONObject();
        try {
            long seq = getSequence();
            // No stored sequence yet: ask the server for the starting value
            if (seq == 0) {
                JSONObject initObj = new JSONObject();
                initObj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), clientId);
                DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                String postUrl = buildUrl(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                String res = AppUtils.postHttp(postUrl, initObj.toString());
                if (res == null) {
                    DebugLog.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    return null;
                } else {
                    JSONObject obj = new JSONObject(res);
                    // optInt returns 0 when the field is absent, so an absent code counts as
                    // success.
                    int errCode = obj.optInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    if (errCode != 0) {
                        DebugLog.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + errCode);
                        return null;
                    } else {
                        seq = obj.optLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    }
                }
            }

            // Example: stored 41 and three unnumbered events give a header of 42, event numbers
            // 42, 43 and 44, and 44 saved.
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), seq + 1);
            DebugLog.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + (seq + 1) + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + batch.size());

            for (ReportEvent event : batch) {
                // Only unnumbered events use up counter values.
                if (event.getSeq() == 0) {
                    seq += 1;
                    event.setSeq(seq);
                }
                JSONObject obj = new JSONObject();
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.getSeq());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.getTime());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.getContent());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.getCallback().toJSONObject());
                eventBatchData.put(obj);
            }
            // The counter is saved before the post, so it advances even if the send fails.
            saveSequence(seq);
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), upTime);
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), clientId);
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), eventBatchData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }

    private long getSequence() {
        // The default 0L means no value is stored, which makes buildPayload ask the server.
        return AppUtils.getByKey(mContext, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 0L);
    }

    private void saveSequence(long sequence) {
        AppUtils.putAndCommitKey(mContext, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), sequence);
    }

    private String buildUrl(String url) {
        // With no stored base, an empty string is used and the result is the path alone.
        String baseDomain = AppUtils.getByKey(mContext, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
        return baseDomain + url;
    }
}
