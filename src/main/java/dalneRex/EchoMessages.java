/*
 * Holds the echo message type key as a single shared string constant.
 */
package dalneRex;

public class EchoMessages {
    public static final String C2S_ECHO = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
}
