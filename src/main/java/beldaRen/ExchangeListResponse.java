package beldaRen;

import java.util.List;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class ExchangeListResponse extends BaseMessage<ExchangeListResponse.Data> {
    public ExchangeListResponse(){
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Item {
        @JsonKey("")
        public int id;

        @JsonKey("")
        public String type;

        @JsonKey("")
        public String title;
    }

    public static class Data {
        @JsonKey("")
        public List<ExchangeListResponse.Item> items;
    }
}
