/*
 * Wraps one OkHttp WebSocket and relays every listener callback to the main thread. The wrapper
 * itself is passed as the socket, so a listener can compare it with the attempt it holds. OkHttp's
 * events are posted in arrival order to a main-looper Handler. The state field changes inside
 * those same posts, so state and listener calls move together on the main thread. setListener lets
 * a new owner take over the events mid-connection. send, close and cancel forward to the wrapped
 * socket and do nothing when creation failed. All attempts share one static OkHttpClient, and so
 * its connection pool and dispatcher.
 */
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
public class WebSocketAttempt implements WebSocket {

    public enum State {
        LEZACOX_flower, // connecting
        OPEN,
        xj6krsL_flower, // failed
        xKAuYEE_flower // closed
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    /**
     * Volatile so that a listener swapped through setListener from another thread is seen by the
     * next posted callback.
     */
    private volatile WebSocketListener listener;
    /**
     * Starts as connecting and moves to OPEN, failed or closed only inside posted runnables.
     * Volatile so getState reads a current value from any thread.
     */
    private volatile State state = State.LEZACOX_flower;
    /**
     * Stays null when the URL was rejected; every forwarding method below checks for that.
     */
    private WebSocket webSocket;

    /**
     * Bound to the main looper, so callbacks run on the main thread whatever thread built the
     * attempt.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // OkHttp calls back on its own threads; hand each event on in order on the main thread, where the
    // strategies hold their attempts
    private final WebSocketListener inner = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // State is set before the listener runs, so a listener that calls getState
                    // already sees OPEN.
                    state = State.OPEN;
                    listener.onOpen(WebSocketAttempt.this, response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final String text) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(WebSocketAttempt.this, text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final ByteString bytes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(WebSocketAttempt.this, bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, final int code, final String reason) {
            // Answers the server's close at once, on OkHttp's thread, with the normal code 1000.
            // This completes the closing handshake so that onClosed can follow. The listener still
            // receives onClosing afterwards.
            ws.close(1000, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClosing(WebSocketAttempt.this, code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket ws, final int code, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Closed and failed are final here: no later callback moves the state back.
                    state = State.xKAuYEE_flower;
                    listener.onClosed(WebSocketAttempt.this, code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, final Throwable t, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = State.xj6krsL_flower;
                    listener.onFailure(WebSocketAttempt.this, t, response);
                }
            });
        }
    };

    public WebSocketAttempt(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        try {
            // newWebSocket starts connecting at once. Because every callback is posted, an attempt
            // built on the main thread is returned to its caller before any event reaches the
            // listener.
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), inner);
        } catch (IllegalArgumentException e) {
            // bad url: fails after the caller holds this attempt, as OkHttp would
            inner.onFailure(null, e, null);
        }
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public State getState() {
        return state;
    }

    @Override
    public Request request() {
        // Null when creation failed; otherwise the request OkHttp was given.
        return webSocket == null ? null : webSocket.request();
    }

    @Override
    public long queueSize() {
        return webSocket == null ? 0 : webSocket.queueSize();
    }

    @Override
    public boolean send(String text) {
        // Returns false without a socket, the same answer OkHttp gives for a socket that cannot
        // accept data.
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
