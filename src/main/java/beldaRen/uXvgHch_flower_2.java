package beldaRen;

import JalbeZo.StringDecoder;
import dalneRex.Envelope;

/**
 * Subscription verify request
 */
public class uXvgHch_flower_2 extends Envelope<uXvgHch_flower_2.Data> {
    public uXvgHch_flower_2() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String xr3LzKJ_flower;
        public String pvF5irQ_flower;
    }
}
