/*
 * Envelope whose payload describes one order entry: its id, status, type, title and a retry
 * counter.
 */
package beldaRen;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class OrderItemResponse extends Envelope<OrderItemResponse.Data> {
    public OrderItemResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @AliasName("")
        public int id;

        @AliasName("")
        public int status;

        @AliasName("")
        public String type;

        @AliasName("")
        public String title;

        @AliasName("")
        public int retryCount = 0;

    }
}
