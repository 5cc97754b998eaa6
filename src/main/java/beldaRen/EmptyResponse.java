package beldaRen;

import JalbeZo.StringDecoder;
import dalneRex.Envelope;

/**
 * Envelope whose payload has no fields, so an instance carries only the type its constructor sets.
 */
public class EmptyResponse extends Envelope<EmptyResponse.Data> {
    public EmptyResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {}
}
