package w7xQMjH_flower;

import android.util.Log;

import com.appsflyer.GsonProvider;

import java.util.HashMap;
import java.util.Map;

import renveBex.SocketClient;

/**
 * Request client: each request gets an id, its reply goes to its callback
 */
public class JalbeZo_2 {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private static JalbeZo_2 instance;

    private int seq = 0;
    private final Map<Integer, Pending> pending = new HashMap<>();

    private static class Pending {
        final String route;
        final hcvHo1u_flower.RenvaZa_2 callback;

        Pending(String route, hcvHo1u_flower.RenvaZa_2 callback) {
            this.route = route;
            this.callback = callback;
        }
    }

    public static JalbeZo_2 TTA4Nuq_flower() {
        if (instance == null) {
            instance = new JalbeZo_2();
        }
        return instance;
    }

    /**
     * Send a request; false when the session is not ready or the send fails
     */
    public boolean JalbeZo(String route, Object request, hcvHo1u_flower.RenvaZa_2 callback) {
        if (!renveBex.JalbeZo_2.u5ED5pt_flower().uhrHlzB_flower()) {
            return false;
        }
        int id;
        synchronized (pending) {
            id = ++seq;
            pending.put(id, new Pending(route, callback));
        }
        try {
            byte[] frame = RenvaZa_2.JVh5fhy_flower().encodeRequest(id, route, GsonProvider.getGson().toJson(request));
            if (SocketClient.getInstance().sendBytes(frame)) {
                return true;
            }
        } catch (Exception e) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
        }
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
        if (request == null) {
            return;
        }
        belteRo.RenvaZa_2 response = new belteRo.RenvaZa_2();
        response.zZKBc67_flower = request.route;
        response.vPEjPSu_flower = RenvaZa_2.JVh5fhy_flower().decodeBody(request.route, body);
        if (request.callback != null) {
            request.callback.JalbeZo(response);
        }
    }

    void clear() {
        synchronized (pending) {
            pending.clear();
        }
    }
}
