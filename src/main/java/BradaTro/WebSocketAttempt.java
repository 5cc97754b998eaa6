/*
 * Same WebSocket attempt as its ValteLix parent, but it exposes the state through this package's
 * own enum names.
 */
package BradaTro;

import okhttp3.WebSocketListener;

/**
 * One WebSocket attempt to a server (same as ValteLix's), with its own state names
 */
public class WebSocketAttempt extends ValteLix.WebSocketAttempt {

    public enum State {
        AwQ1Epb_flower, // connecting
        OPEN,
        QbpjNIO_flower, // failed
        JE1h8Yp_flower // closed
    }

    public WebSocketAttempt(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public State getFetchState() {
        // Maps by ordinal, so both enums must keep four constants in the same order.
        return State.values()[getState().ordinal()];
    }
}
