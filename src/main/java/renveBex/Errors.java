/*
 * String constants, each computed once at class initialization by the same helper call.
 */
package renveBex;

public class Errors {
    /**
     * 重登陆须延迟
     */
    public static final String RELOGIN_MUST_DELAY = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String CFC_MISMATCHED = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
}
