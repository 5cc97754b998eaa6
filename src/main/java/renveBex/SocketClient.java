/*
 * Keeps the single current WebSocket and routes its traffic. connect builds the candidate gateway
 * URLs once, cancels the previous socket and lets WeightedSelector pick one, or tries only the
 * resolved URL when an override is set. The winner becomes session, and this listener receives its
 * callbacks. Callbacks from any socket other than session are dropped; text goes to MessageSender
 * and binary to ProtocolHandler. Close and failure clear session, notify ProtocolHandler and
 * publish an event-bus event.
 */
package renveBex;

import ValteLix.WebSocketAttempt;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.GsonProvider;
import com.appsflyer.DebugLog;
import com.appsflyer.GatewayServers;

import tortaTra.LoginInfo;

import beldaRen.txsXjiT_flower_2;

import okio.ByteString;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class SocketClient extends WebSocketListener {

    private static SocketClient instance;

    private static String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private String url = "";

    /**
     * 多 server 兼容 (主/备)
     */
    String[] urls;

    /**
     * 覆写 server url
     */
    private boolean hasOverride = false;
    /**
     * Set by setOverrideUrl and cleared after a successful connect, so an override serves a single
     * connection.
     */
    private String overrideUrl = null;

    private WebSocketAttempt session;

    public static SocketClient getInstance() {

        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public String getUrl() {
        return url;
    }

    public void init() {
        w7xQMjH_flower.ProtocolHandler.getInstance().init();
    }

    private String resolveUrl() {

        String url = "";
        // The order is a gateway URL from the login info, then the override, then the stored
        // value. An override is ignored while a gateway URL exists.
        String gatewayUrl = LoginInfo.getGatewayUrl();
        if (!TextUtils.isEmpty(gatewayUrl)) {
            url = extractUrl(gatewayUrl);
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + url);
        } else if (overrideUrl != null) {
            // 使用覆写的地址
            url = overrideUrl;
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + url);
        } else {
            url = zalraTo.DeviceUtils.getStoredValue();
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + url);
        }

        return url;
    }

    private String extractUrl(String gatewayUrl) {

        if (TextUtils.isEmpty(gatewayUrl)) {
            return "";
        }

        if (!TextUtils.isEmpty(gatewayUrl) && gatewayUrl.contains(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
            // Keeps the last segment after the separator only if it passes isValidHexSuffix. A
            // value without the separator, or with a single segment, yields an empty string.
            String[] split = gatewayUrl.split(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            if (split.length > 1) {

                String ip = split[split.length - 1];
                if (zalraTo.DeviceUtils.isValidHexSuffix(ip)) {
                    return ip;
                }
            }
        }
        return "";
    }

    /**
     * 连接会话
     */
    public void connect() {

        if (urls == null) {
            // init urls.
            urls = new String[GatewayServers.hosts.length];
            // The postfix depends on whether the app is a debug build. Each URL is host plus
            // postfix plus a fixed suffix.
            String postfix = zalraTo.AppInfoUtils.isDebug(com.appsflyer.AppContext.getContext()) ?
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = GatewayServers.hosts[i] + postfix +
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
                zalraTo.LogUtils.d(TAG, urls[i]);
            }
        }

        WebSocket prevSession = this.session;
        // Clearing session before cancel makes the cancelled socket's later callbacks fail the
        // session check, so they are ignored.
        session = null;

        if (prevSession != null) {
            prevSession.cancel();
        }

        callaVan.AnalyticsManager.getInstance().onSessionStart();

        // 设置了覆写地址时，本次只连接解析出的地址
        ValteLix.WeightedSelector.getInstance().start(hasOverride ? new String[]{resolveUrl()} : urls, new ValteLix.WeightedSelector.Listener() {
            @Override
            public void onSuccess(WebSocketAttempt socket, Response response) {

                Log.v(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""),
                        JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

                callaVan.AnalyticsManager.getInstance().onSessionEnd();

                // Clearing the override here means the next connect returns to the full URL list.
                hasOverride = false;
                overrideUrl = null;

                url = socket.getUrl();
                // Assigned before setListener and onOpen, since onOpen ignores any socket that is
                // not session.
                session = socket;

                session.setListener(SocketClient.this);

                SocketClient.this.onOpen(socket, response);
            }

            // session is still null from the start of connect, so onClosed(null, ...) passes its
            // check and runs full close handling, which notifies ProtocolHandler and the bus.
            @Override
            public void onFailure() {
                // 执行 onClose 逻辑
                SocketClient.this.onClosed(null, 0, "");
            }
        });

    }

    /**
     * 发送数据
     */
    boolean send(String msg) {
        // Returns false when no socket is open; otherwise returns the socket's own result.
        if (session == null) {
            return false;
        }

        return session.send(msg);
    }

    /**
     * 发送数据。
     */
    public boolean sendObject(dalneRex.Envelope model) {
        // These two message types are sent whenever a socket exists, while every other Envelope
        // needs a ready session. Messages go out as Gson JSON text.
        if (model instanceof beldaRen.brivaRex_2 || model instanceof txsXjiT_flower_2) {
            // 这两类消息不受连接状态限制
        } else if (!Session.getInstance().isReady()) {
            // 未建立连接不能发
            return false;
        }

        return send(GsonProvider.getGson().toJson(model));
    }

    /**
     * 发送二进制数据
     */
    public boolean sendBytes(byte[] bytes) {
        // Any exception while sending is swallowed and reported as false.
        try {
            if (session == null) {
                return false;
            }

            return session.send(ByteString.of(bytes));
        } catch (Exception ex) {
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Only the current socket is handled; callbacks from stale sockets stop here.
        if (session != webSocket) {
            return;
        }
        DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        w7xQMjH_flower.ProtocolHandler.getInstance().onOpen();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (session != webSocket) {
            return;
        }

        w7xQMjH_flower.ProtocolHandler.getInstance().onMessage(bytes);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (session != webSocket) {
            return;
        }

        rfMSo5N_flower.MessageSender.getInstance().onText(text);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

        if (session != webSocket) {
            return;
        }

        // Closing only logs; state changes wait for onClosed.
        DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {

        if (session != webSocket) {
            return;
        }

        // session is cleared first, so sends and later callbacks see no socket while listeners
        // react.
        onClosed();

        DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        w7xQMjH_flower.ProtocolHandler.getInstance().onClosed(code, reason);

        R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.jHvubae_flower, null);
    }

    private void onClosed() {
        session = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (session != webSocket) {
            return;
        }

        // session 置空，不再接收该连接的消息
        onClosed();

        DebugLog.d(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        w7xQMjH_flower.ProtocolHandler.getInstance().onFailure(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

        R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.d325ONy_flower, null);
    }

    /**
     * Takes effect on the next connect, which then tries only the URL from resolveUrl.
     */
    public void setOverrideUrl(String override) {
        hasOverride = true;
        overrideUrl = override;
    }
}
