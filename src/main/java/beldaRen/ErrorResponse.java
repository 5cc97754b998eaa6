package beldaRen;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

/**
 * Envelope whose payload carries a single message string. The constructor fills type through
 * StringDecoder and attaches a new Data.
 */
public class ErrorResponse extends Envelope<ErrorResponse.Data> {

    public ErrorResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @AliasName("")
        public String message;

    }
}
