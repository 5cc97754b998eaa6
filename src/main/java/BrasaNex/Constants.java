/*
 * Holds four string constants computed by JalbeZo.JalbeZo_2.RenvaZa when the class loads.
 * isValidPackage returns true only when the context's package name equals one of two other strings
 * from the same call, compared with the null-tolerant TextUtils.equals.
 */
package BrasaNex;

import android.content.Context;
import android.text.TextUtils;

public final class Constants {

    public static final String VALUE_A = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String VALUE_B = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String VALUE_C = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String VALUE_D = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static boolean isValidPackage(Context context) {
        return TextUtils.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), context.getPackageName()) || TextUtils.equals(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), context.getPackageName());
    }
}
