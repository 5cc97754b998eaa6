/*
 * Sends requests over the socket and routes each reply to the callback of its request by id. send
 * takes the next id under the lock of the pending map, records the route and callback, then
 * encodes the request's JSON into a frame and writes it. onResponse removes the entry for the
 * reply's id, decodes the body by the stored route and hands it to the callback. A send that fails
 * drops its own entry again, and clear drops every waiting entry without calling any callback.
 */
package w7xQMjH_flower;

import android.util.Log;

import com.appsflyer.GsonProvider;

import java.util.HashMap;
import java.util.Map;

import renveBex.SocketClient;

/**
 * Request client: each request gets an id, its reply goes to its callback
 */
public class RequestClient {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RequestClient instance;

    /**
     * Last id handed out, so the first request gets 1; it is changed only while holding the
     * pending lock.
     */
    private int seq = 0;
    private final Map<Integer, Pending> pending = new HashMap<>();

    private static class Pending {
        final String route;
        final hcvHo1u_flower.ResponseCallback callback;

        Pending(String route, hcvHo1u_flower.ResponseCallback callback) {
            this.route = route;
            this.callback = callback;
        }
    }

    public static RequestClient getInstance() {
        if (instance == null) {
            instance = new RequestClient();
        }
        return instance;
    }

    /**
     * Send a request; false when the session is not ready or the send fails
     */
    public boolean send(String route, Object request, hcvHo1u_flower.ResponseCallback callback) {
        // Returns before an id is taken, so a refused request uses no sequence number.
        if (!renveBex.Session.getInstance().isReady()) {
            return false;
        }
        int id;
        // The entry is stored before the frame is written, so a reply that arrives at once still
        // finds its route and callback.
        synchronized (pending) {
            id = ++seq;
            pending.put(id, new Pending(route, callback));
        }
        try {
            byte[] frame = ProtocolHandler.getInstance().encodeRequest(id, route, GsonProvider.getGson().toJson(request));
            if (SocketClient.getInstance().sendBytes(frame)) {
                return true;
            }
        } catch (Exception e) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
        }
        // Reached when sendBytes returns false or encoding or writing throws; without this removal
        // the entry would wait forever for a reply that cannot come.
        synchronized (pending) {
            pending.remove(id);
        }
        return false;
    }

    void onResponse(int id, byte[] body) {
        Pending request;
        synchronized (pending) {
            request = pending.remove(id);
        }
        // An unknown id, or one already answered or dropped by clear, is ignored, so a duplicate
        // reply reaches no callback.
        if (request == null) {
            return;
        }
        belteRo.ServerMessage response = new belteRo.ServerMessage();
        response.route = request.route;
        response.body = ProtocolHandler.getInstance().decodeBody(request.route, body);
        // A request may be sent with a null callback; its reply is then decoded and dropped.
        if (request.callback != null) {
            request.callback.onResponse(response);
        }
    }

    void clear() {
        synchronized (pending) {
            pending.clear();
        }
    }
}
