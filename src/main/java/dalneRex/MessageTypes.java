/*
 * Groups the string constants used as message type keys. Each one is computed once, at class
 * initialization, by a call to JalbeZo.JalbeZo_2.RenvaZa, so every use sees the same value.
 * Constants for create order, get order and the P max config come in C2S and S2C pairs.
 */
package dalneRex;

public class MessageTypes {
    public static final String S2C_ECHO = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_REG_LOGIN = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_INFO = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_HEARTBEAT = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Token verification and in-app item consumption have only S2C constants here and no matching
     * C2S constant.
     */
    public static final String S2C_VERIFY_TOKEN = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_IAP_VERIFY_TOKEN = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_CONSUME_IAP_ITEM = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Keep each C2S constant next to its S2C partner when adding a paired message kind.
     */
    public static final String C2S_CREATE_ORDER = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_CREATE_ORDER = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String C2S_GET_ORDER = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_GET_ORDER = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String S2C_PUSH_GIFT_CARD_INFO = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String C2S_GET_P_MAX_CONFIG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String S2C_GET_P_MAX_CONFIG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String S2C_UPDATE_ORDER_STATE = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
}
