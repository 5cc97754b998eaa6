package beldaRen;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class OrderItemResponse extends BaseMessage<OrderItemResponse.Data> {
    public OrderItemResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @JsonKey("")
        public int id;

        @JsonKey("")
        public int status;

        @JsonKey("")
        public String type;

        @JsonKey("")
        public String title;

        @JsonKey("")
        public int retryCount = 0;

    }
}
