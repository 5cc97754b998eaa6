/*
 * Holds public static strings that name request handlers and notification keys. Each field gets a
 * readable literal where it is declared, then the static block replaces every one of them with the
 * result of StringDecoder.decode. Code reading these fields after the class loads therefore sees
 * the decoded values, not the literals. The fields are not final, so any code can reassign them at
 * runtime.
 */
package valriZo;

import JalbeZo.StringDecoder;

public class HandlerConstants {
    /**
     * These fields are not final, so they are not compile-time constants. Every reference reads
     * the field at runtime instead of inlining the literal, and that is how the static block's
     * values reach callers.
     */
    public static String CONN_HANDLER_TEST                  = "conn.handler.test";              //连接测试
    public static String CONN_HANDLER_LOGIN                 = "conn.handler.login";             //连接登录

    //用户
    public static String USER_HANDLER_GOODS_LIST            = "user.handler.goodsList";         //商品列表
    public static String USER_HANDLER_EXCHANGE_ORDER        = "user.handler.exchangeOrder";     //兑换下单
    public static String USER_HANDLER_EXCHANGE_LIST         = "user.handler.exchangeList";      //兑换记录
    public static String USER_HANDLER_IAP_ORDER             = "user.handler.iapOrder";          //内购下单
    public static String USER_HANDLER_IAP_CALLBACK          = "user.handler.iapCallback";       //内购确认
    public static String USER_HANDLER_IAP_NOTIFY_ACK        = "user.handler.iapNotifyAck";      //内购回调确认
    public static String USER_HANDLER_SUBSCRIBE_ORDER       = "user.handler.subscribeOrder";         //订阅下单
    public static String USER_HANDLER_SUBSCRIBE_CALLBACK    = "user.handler.subscribeCallback";      //订阅确认

    public static String NOTIFY_PREFIX                          = "NOTIFY_";
    public static String RESPONSE_PREFIX                        = "RESPONSE_";
    public static String NOTIFY_USER_INFO                       = "NOTIFY_UPDATE_USER_INFO";        //更新用户信息
    public static String NOTIFY_USER_EXCHANGE                   = "NOTIFY_UPDATE_USER_EXCHANGE";    //更新用户兑换
    public static String NOTIFY_USER_IAP                        = "NOTIFY_UPDATE_USER_IAP";     //更新用户内购
    public static String NOTIFY_USER_SUBSCRIBE                  = "NOTIFY_UPDATE_USER_SUBSCRIBE";   //更新用户订阅状态

    static {
        // Java runs static initializers in textual order, so this block runs after all the field
        // initializers above. Each line here overwrites the literal given at the declaration.
        CONN_HANDLER_TEST = StringDecoder.decode(new byte[]{},"");
        CONN_HANDLER_LOGIN = StringDecoder.decode(new byte[]{},"");

        USER_HANDLER_GOODS_LIST = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_EXCHANGE_ORDER = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_EXCHANGE_LIST = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_IAP_ORDER = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_IAP_CALLBACK = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_IAP_NOTIFY_ACK = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_SUBSCRIBE_ORDER = StringDecoder.decode(new byte[]{},"");
        USER_HANDLER_SUBSCRIBE_CALLBACK = StringDecoder.decode(new byte[]{},"");

        // The two prefix fields are replaced as well. Code that builds keys from a prefix gets the
        // decoded prefix, not "NOTIFY_" or "RESPONSE_".
        NOTIFY_PREFIX = StringDecoder.decode(new byte[]{},"");
        RESPONSE_PREFIX = StringDecoder.decode(new byte[]{},"");
        NOTIFY_USER_INFO = StringDecoder.decode(new byte[]{},"");
        NOTIFY_USER_EXCHANGE = StringDecoder.decode(new byte[]{},"");
        NOTIFY_USER_IAP = StringDecoder.decode(new byte[]{},"");
        NOTIFY_USER_SUBSCRIBE = StringDecoder.decode(new byte[]{},"");
    }
}
