package beldaRen;

import JalbeZo.StringDecoder;
import dalneRex.Envelope;

/**
 * Consume request: the server order id
 */
public class JalbeZo_2 extends Envelope<JalbeZo_2.Data> {
    public JalbeZo_2() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {
        public String GXcSXPE_flower;
    }
}
