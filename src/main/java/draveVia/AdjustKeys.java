/*
 * Holds three string keys, each computed once when the class initializes.
 */
package draveVia;

public class AdjustKeys {
    public static final String KEY_NO_ORGANIC_NETWORK = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String KEY_NETWORK = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String KEY_ATTRIBUTION_TIME = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
}
