package ValteLix;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * One WebSocket attempt to a server: hands every event to its current listener, passing itself as the socket
 */
public class eacFqmu_flower_2 implements WebSocket {

    public enum JalbeZo_2 {
        LEZACOX_flower, // connecting
        OPEN,
        xj6krsL_flower, // failed
        xKAuYEE_flower // closed
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private volatile WebSocketListener listener;
    private volatile JalbeZo_2 state = JalbeZo_2.LEZACOX_flower;
    private WebSocket webSocket;

    private final WebSocketListener inner = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, Response response) {
            state = JalbeZo_2.OPEN;
            listener.onOpen(eacFqmu_flower_2.this, response);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            listener.onMessage(eacFqmu_flower_2.this, text);
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            listener.onMessage(eacFqmu_flower_2.this, bytes);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            listener.onClosing(eacFqmu_flower_2.this, code, reason);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            state = JalbeZo_2.xKAuYEE_flower;
            listener.onClosed(eacFqmu_flower_2.this, code, reason);
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            state = JalbeZo_2.xj6krsL_flower;
            listener.onFailure(eacFqmu_flower_2.this, t, response);
        }
    };

    public eacFqmu_flower_2(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        try {
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), inner);
        } catch (final IllegalArgumentException e) {
            // bad url: fail after the caller holds this attempt, as OkHttp would
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    inner.onFailure(null, e, null);
                }
            });
        }
    }

    public void JalbeZo(WebSocketListener listener) {
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public JalbeZo_2 r0y14Mk_flower() {
        return state;
    }

    @Override
    public Request request() {
        return webSocket == null ? null : webSocket.request();
    }

    @Override
    public long queueSize() {
        return webSocket == null ? 0 : webSocket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return webSocket != null && webSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return webSocket != null && webSocket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return webSocket != null && webSocket.close(code, reason);
    }

    @Override
    public void cancel() {
        if (webSocket != null) {
            webSocket.cancel();
        }
    }
}
