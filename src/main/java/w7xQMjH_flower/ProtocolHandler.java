/*
 * Runs the link protocol over binary frames sent through SocketClient. onOpen marks the session
 * HANDSHAKING and sends the client info. The handshake reply loads the route dictionary, the
 * message schemas and the heartbeat interval; it is then acknowledged, the heartbeat starts and
 * the session is marked ready. After that, responses go to RequestClient by id and pushes are
 * published on the R82zszD_flower bus. Each handshake replaces the shared fields, and each reader
 * copies them to locals first.
 */
package w7xQMjH_flower;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import caldaLix.FrameUtils;
import caldaLix.Protocol;
import calreVo.MessageDecoder;
import calreVo.MessageEncoder;
import okio.ByteString;
import renveBex.SocketClient;

/**
 * Protocol of the link: handshake, heartbeat, data packages (responses and pushes), kick
 */
public class ProtocolHandler {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private static ProtocolHandler instance;

    /**
     * The heartbeat and its cancellation both run through this one main-thread Handler, so
     * removeCallbacks stops any beat already posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private volatile int heartbeatSeconds;
    // route -> code, and back
    private volatile JSONObject dict = new JSONObject();
    private volatile JSONObject abbrs = new JSONObject();
    private volatile MessageEncoder encoder;
    private volatile MessageDecoder decoder;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            SocketClient.getInstance().sendBytes(FrameUtils.wrap(FrameUtils.TYPE_HEARTBEAT, null));
            // The long multiply avoids int overflow: 3,000,000 seconds times 1000 would exceed the
            // range of an int.
            handler.postDelayed(this, heartbeatSeconds * 1000L);
        }
    };

    public static ProtocolHandler getInstance() {
        if (instance == null) {
            instance = new ProtocolHandler();
        }
        return instance;
    }

    public void init() {
    }

    /**
     * Socket open: send the handshake
     */
    public void onOpen() {
        renveBex.Session.getInstance().setState(renveBex.Session.State.HANDSHAKING);
        try {
            byte[] body = FrameUtils.encodeUtf8(MelveVik.Protocol.buildInfo().toString());
            SocketClient.getInstance().sendBytes(FrameUtils.wrap(FrameUtils.TYPE_HANDSHAKE, body));
        } catch (JSONException e) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
        }
    }

    /**
     * Binary message: one or more packages
     */
    public void onMessage(ByteString bytes) {
        // One binary message may hold several frames, which are handled in arrival order; types
        // not listed here, heartbeat frames included, are ignored.
        for (FrameUtils.Frame frame : FrameUtils.unwrapAll(bytes.toByteArray())) {
            switch (frame.getType()) {
                case FrameUtils.TYPE_HANDSHAKE:
                    onHandshake(frame.getBody());
                    break;
                case FrameUtils.TYPE_DATA:
                    onData(frame.getBody());
                    break;
                case FrameUtils.TYPE_KICK:
                    // The heartbeat stops before KICKED is set, and a later close keeps that state
                    // in Session.
                    handler.removeCallbacks(heartbeat);
                    renveBex.Session.getInstance().setState(renveBex.Session.State.KICKED);
                    break;
                default:
                    break;
            }
        }
    }

    private void onHandshake(byte[] body) {
        try {
            JSONObject json = new JSONObject(FrameUtils.decodeUtf8(body));
            // A refused handshake marks the session disconnected and sends no ack, leaving the
            // previous dictionary and schemas in place.
            if (json.optInt(MelveVik.Protocol.CODE) != MelveVik.Protocol.CODE_OK) {
                renveBex.Session.getInstance().setState(renveBex.Session.State.VCh1dhi_flower);
                return;
            }
            JSONObject routes = json.optJSONObject(MelveVik.Protocol.DICT);
            JSONObject codes = new JSONObject();
            if (routes != null) {
                Iterator<String> it = routes.keys();
                while (it.hasNext()) {
                    String route = it.next();
                    // Builds the reverse map: routes {chat.send: 5} gives codes {5: chat.send}. A
                    // code that is not numeric reads as 0.
                    codes.put(String.valueOf(routes.optInt(route)), route);
                }
            }
            dict = routes == null ? new JSONObject() : routes;
            abbrs = codes;
            JSONObject protos = json.optJSONObject(MelveVik.Protocol.PROTOS);
            // Without protos, both the encoder and the decoder become null, so every body travels
            // as plain UTF-8 JSON.
            encoder = protos == null ? null : new MessageEncoder(protos.optJSONObject(MelveVik.Protocol.CLIENT));
            decoder = protos == null ? null : new MessageDecoder(protos.optJSONObject(MelveVik.Protocol.SERVER));
            heartbeatSeconds = json.optInt(MelveVik.Protocol.HEARTBEAT);

            SocketClient.getInstance().sendBytes(FrameUtils.wrap(FrameUtils.TYPE_HANDSHAKE_ACK, null));
            handler.removeCallbacks(heartbeat);
            // A missing interval reads as 0, so no heartbeat is scheduled. Removing the old
            // callback first keeps only one beat loop after a repeated handshake.
            if (heartbeatSeconds > 0) {
                handler.postDelayed(heartbeat, heartbeatSeconds * 1000L);
            }
            // Ready is set last: it may send a pending config request at once, and that request
            // then follows the ack and already uses the new dictionary.
            renveBex.Session.getInstance().setState(renveBex.Session.State.SFfmNNM_flower);
        } catch (JSONException e) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
        }
    }

    private void onData(byte[] body) {
        Protocol.Message message = Protocol.decode(body);
        if (message.getType() == Protocol.TYPE_RESPONSE) {
            // Responses keep their raw body; RequestClient matches each one to its request by id.
            RequestClient.getInstance().onResponse(message.getId(), message.getBody());
        } else if (message.getType() == Protocol.TYPE_PUSH) {
            // A set flag means the text is a dictionary code; an unknown code gives an empty
            // route.
            String route = message.getFlag() != 0 ? abbrs.optString(message.getText()) : message.getText();
            belteRo.ServerMessage push = new belteRo.ServerMessage();
            push.route = route;
            push.body = decodeBody(route, message.getBody());
            R82zszD_flower.EventBus.getInstance().publish(R82zszD_flower.Event.pM9BZI9_flower, push);
        }
    }

    /**
     * A request package: body by the handshake's protos (else JSON), route by its dict code if it has one
     */
    byte[] encodeRequest(int id, String route, String json) throws Exception {
        MessageEncoder encoder = this.encoder;
        byte[] body = encoder != null && encoder.getSchema() != null && encoder.getSchema().has(route)
                ? encoder.encode(route, json) : FrameUtils.encodeUtf8(json);
        JSONObject dict = this.dict;
        // Example: with dict {chat.send: 5}, the route chat.send goes out as flag 1 with text 5,
        // and any other route goes out as flag 0 with its full name.
        int flag = dict.has(route) ? 1 : 0;
        String text = flag != 0 ? String.valueOf(dict.optInt(route)) : route;
        return FrameUtils.wrap(FrameUtils.TYPE_DATA, Protocol.encode(id, Protocol.TYPE_REQUEST, flag, text, body));
    }

    String decodeBody(String route, byte[] body) {
        MessageDecoder decoder = this.decoder;
        if (decoder != null && decoder.getSchema() != null && decoder.getSchema().has(route)) {
            try {
                return decoder.decode(route, body);
            } catch (Exception e) {
                // A decode failure is logged, and the body falls through to the plain UTF-8
                // reading below.
                Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
            }
        }
        return FrameUtils.decodeUtf8(body);
    }

    /**
     * Socket closed
     */
    public void onClosed(int code, String reason) {
        // Pending requests are cleared on close and on failure alike; code and reason are not
        // used.
        handler.removeCallbacks(heartbeat);
        RequestClient.getInstance().clear();
    }

    /**
     * Socket failed
     */
    public void onFailure(String reason) {
        handler.removeCallbacks(heartbeat);
        RequestClient.getInstance().clear();
    }
}
