/*
 * Envelope whose payload holds order details: id, price, product, currency, quantity, status, type
 * and a free-form extra value.
 */
package beldaRen;

import DorreRel.AliasName;
import JalbeZo.StringDecoder;
import dalneRex.Envelope;

public class OrderResponse extends Envelope<OrderResponse.Data> {

    public OrderResponse() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {

        @AliasName("")
        public String orderId;

        @AliasName("")
        public float price;

        @AliasName("")
        public String productId;

        @AliasName("")
        public String currency;

        @AliasName("")
        public int quantity;    //数量

        @AliasName("")
        public int status;   //订单状态

        @AliasName("")
        public Object extra;  //扩展字段

        @AliasName("")
        public String type;   //订单类型
    }
}
