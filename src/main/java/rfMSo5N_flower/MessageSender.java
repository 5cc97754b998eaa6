/*
 * Sends envelopes through the shared SocketClient and turns incoming text into PayloadEnvelope
 * objects published on the AlvoVel bus; init only initializes SocketClient.
 */
package rfMSo5N_flower;

import android.util.Log;

import com.appsflyer.GsonProvider;

import AlvoVel.EventBus;
import renveBex.SocketClient;

/**
 * Message sender (new version): JSON messages over the same link; messages from the server go on the bus
 */
public class MessageSender {

    private static final String TAG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    private static MessageSender instance;

    public static MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public void init() {
        SocketClient.getInstance().init();
    }

    /**
     * Send a message; false while the session is not ready
     */
    public boolean send(dalneRex.Envelope<?> message) {
        // Returns the result of SocketClient unchanged; no queueing happens here.
        return SocketClient.getInstance().sendObject(message);
    }

    /**
     * A text message from the server: published with its type and its whole JSON
     */
    public void onText(String text) {
        try {
            dalneRex.PayloadEnvelope message = GsonProvider.getGson().fromJson(text, dalneRex.PayloadEnvelope.class);
            // Gson returns null for empty input, so an empty text is dropped without publishing
            // anything.
            if (message == null) {
                return;
            }
            // The raw text is kept in extra so a subscriber can parse it again into a class for
            // its own type.
            message.extra = text;
            EventBus.getInstance().publish(AlvoVel.Event.BiI8mDn_flower, message);
        } catch (RuntimeException e) {
            Log.v(TAG, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + e);
        }
    }
}
