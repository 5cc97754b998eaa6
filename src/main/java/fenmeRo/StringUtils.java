/*
 * Reports whether a string is null or becomes empty after trim, so both "" and "  " count as
 * blank.
 */
package fenmeRo;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }
}
