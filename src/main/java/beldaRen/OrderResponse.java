package beldaRen;

import DorreRel.JsonKey;
import JalbeZo.StringDecoder;
import dalneRex.BaseMessage;

public class OrderResponse extends BaseMessage<OrderResponse.Data> {

    public OrderResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @JsonKey("")
        public String orderId;

        @JsonKey("")
        public float price;

        @JsonKey("")
        public String productId;

        @JsonKey("")
        public String currency;

        @JsonKey("")
        public int quantity;    //数量

        @JsonKey("")
        public int status;   //订单状态

        @JsonKey("")
        public Object extra;  //扩展字段

        @JsonKey("")
        public String type;   //订单类型
    }
}
