/*
 * Envelope whose payload is a list of name strings, with the type filled in by the constructor.
 */
package beldaRen;

import java.util.List;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class NameListResponse extends Envelope<NameListResponse.Data> {

    public NameListResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }
    public static class Data {
        @AliasName("")
        public List<String> names;
    }
}
