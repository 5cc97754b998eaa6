/*
 * Declares a single public constant holding a key name string.
 */
package lanriLin;

public class PrefsKeys {

    public static final String REPORT_ERROR_KEY = "KEY_REPORT_ERROR";

}
