/*
 * Envelope whose payload pairs a callback id string with an int count. Both start at their Java
 * defaults.
 */
package beldaRen;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class IapCallbackResponse extends Envelope<IapCallbackResponse.Data> {
    public IapCallbackResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @AliasName("")
        public String callbackId;

        @AliasName("")
        public int count;
    }
}
