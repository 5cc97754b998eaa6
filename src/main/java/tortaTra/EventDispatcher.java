package tortaTra;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.lorsaLix_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventDispatcher {
    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    private HandlerThread handlerThread;
    private android.os.Handler handler;
    private final List<draveVia_2> pendingEvents = new LinkedList<>();
    private Context mContext = ralvaVio_2.getContext();

    public void init() {
        handlerThread = new HandlerThread(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        handlerThread.start();
        handler = new android.os.Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    flushEvents();
                }
            }
        };
    }

    void close() {
        if (handler != null)
            handler.removeCallbacksAndMessages(handler);
        if (handlerThread != null)
            handlerThread.quit();
    }

    void addEvent(String url, lorsaLix.ralvaVio_2 data) {
        synchronized (pendingEvents) {
            pendingEvents.add(new draveVia_2(url, data));
        }
        lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        sendMessage(1);
    }

    void sendMessage(int what) {
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    private void flushEvents() {
        if (!brivaRex_2.txsXjiT_flower(mContext) || TextUtils.isEmpty(tortaTra_2.z4JVag3_flower())) {
            lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            return;
        }
        List<draveVia_2> batch;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) return;
            batch = new LinkedList<>(pendingEvents);
            pendingEvents.clear();
        }
        sendBatch(batch);
    }

    private void sendBatch(List<draveVia_2> batch) {
        List<draveVia_2> ignored = new LinkedList<>();
        for (draveVia_2 event : batch) {
            if (event.BelbeBex() == 0) {
                ignored.add(event);
            }
        }
        JSONObject batchData = buildPayload(batch);

        if (batchData == null) {
            lorsaLix_2.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, batch);
            }
            return;
        }

        String content = batchData.toString();
        lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + content);

        String url = buildUrl(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        String response = eacFqmu_flower_2.postHttp(url, content);
        if (response == null) {
//			服务端报错
            lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + content);
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, batch);
            }
        } else {
            try {
                JSONObject resObject = new JSONObject(response);
                int errCode = resObject.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + response);
                if (errCode != 0) {
                    Log.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + response);
                }
                if (errCode == -1) {
                    saveSequence(0);
                    for (draveVia_2 event : ignored) {
                        event.JalbeZo(0);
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

    private JSONObject buildPayload(List<draveVia_2> batch) {
        String clientId = tortaTra_2.z4JVag3_flower();
        int upTime = eacFqmu_flower_2.getCurrentTime();

        JSONArray eventBatchData = new JSONArray();
        JSONObject data = new JSONObject();
        try {
            long seq = getSequence();
            // No stored sequence yet: ask the server for the starting value
            if (seq == 0) {
                JSONObject initObj = new JSONObject();
                initObj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), clientId);
                lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                String postUrl = buildUrl(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                String res = eacFqmu_flower_2.postHttp(postUrl, initObj.toString());
                if (res == null) {
                    lorsaLix_2.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    return null;
                } else {
                    JSONObject obj = new JSONObject(res);
                    int errCode = obj.optInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    if (errCode != 0) {
                        lorsaLix_2.e(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + errCode);
                        return null;
                    } else {
                        seq = obj.optLong(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    }
                }
            }

            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), seq + 1);
            lorsaLix_2.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + (seq + 1) + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + batch.size());

            for (draveVia_2 event : batch) {
                if (event.BelbeBex() == 0) {
                    seq += 1;
                    event.JalbeZo(seq);
                }
                JSONObject obj = new JSONObject();
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.BelbeBex());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.OQCkrrC_flower());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.GXxEaQT_flower());
                obj.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), event.FerJOk1_flower().toJSONObject());
                eventBatchData.put(obj);
            }
            saveSequence(seq);
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), upTime);
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), clientId);
            data.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), eventBatchData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    private long getSequence() {
        return eacFqmu_flower_2.getByKey(mContext, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 0L);
    }

    private void saveSequence(long sequence) {
        eacFqmu_flower_2.putAndCommitKey(mContext, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), sequence);
    }

    private String buildUrl(String url) {
        String baseDomain = eacFqmu_flower_2.getByKey(mContext, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), "");
        return baseDomain + url;
    }
}
