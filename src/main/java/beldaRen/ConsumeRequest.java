/*
 * Envelope for a consume call: the constructor sets its type and an empty Data that the caller
 * fills before sending.
 */
package beldaRen;

import JalbeZo.StringDecoder;
import dalneRex.Envelope;

/**
 * Consume request: the server order id
 */
public class ConsumeRequest extends Envelope<ConsumeRequest.Data> {
    public ConsumeRequest() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {
        public String GXcSXPE_flower;
    }
}
