/*
 * Envelope for a subscription check: the constructor sets its type and an empty Data, and the
 * caller fills in the order id, the package name and the other two fields.
 */
package beldaRen;

import JalbeZo.StringDecoder;
import dalneRex.Envelope;

/**
 * Subscription verify request
 */
public class SubscriptionVerifyRequest extends Envelope<SubscriptionVerifyRequest.Data> {
    public SubscriptionVerifyRequest() {
        type = StringDecoder.decode(new byte[]{},"");
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String xr3LzKJ_flower;
        public String pvF5irQ_flower;
    }
}
