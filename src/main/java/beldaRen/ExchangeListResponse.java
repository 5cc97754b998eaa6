/*
 * Envelope whose payload is a list of items, each with an int id, a type string and a title
 * string.
 */
package beldaRen;

import java.util.List;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class ExchangeListResponse extends Envelope<ExchangeListResponse.Data> {
    public ExchangeListResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Item {
        @AliasName("")
        public int id;

        @AliasName("")
        public String type;

        @AliasName("")
        public String title;
    }

    public static class Data {
        /**
         * The constructor's new Data leaves this list null, so it must be assigned before it is
         * read or iterated.
         */
        @AliasName("")
        public List<ExchangeListResponse.Item> items;
    }
}
