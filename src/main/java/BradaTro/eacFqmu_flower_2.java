package BradaTro;

import okhttp3.WebSocketListener;

/**
 * One WebSocket attempt to a server (same as ValteLix's), with its own state names
 */
public class eacFqmu_flower_2 extends ValteLix.eacFqmu_flower_2 {

    public enum JalbeZo_2 {
        AwQ1Epb_flower, // connecting
        OPEN,
        QbpjNIO_flower, // failed
        JE1h8Yp_flower // closed
    }

    public eacFqmu_flower_2(String url, WebSocketListener listener) {
        super(url, listener);
    }

    public JalbeZo_2 bJYGtkB_flower() {
        return JalbeZo_2.values()[r0y14Mk_flower().ordinal()];
    }
}
