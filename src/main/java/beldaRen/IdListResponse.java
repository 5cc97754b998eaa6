/*
 * Envelope whose payload is a list of Integer ids, created with its type already set.
 */
package beldaRen;

import java.util.List;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class IdListResponse extends Envelope<IdListResponse.Data> {
    public IdListResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {
        @AliasName("")
        public List<Integer> ids;
    }
}
