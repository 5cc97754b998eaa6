/*
 * Shared reporting constants: four request paths, two string values and an int flag. Each string
 * is built once at class load by the same RenvaZa call.
 */
package tortaTra;

public class ReportConstants {
    public static final String REPORT_CLIENT_EVENTS_PATH = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String GET_REPORT_MSGID_PATH = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String USER_MSGID_PATH = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final String USER_REPORT_PATH = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String EMPTY_VALUE_1 = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
    public static final int VALUE = 1;

    public static final String EMPTY_VALUE_2 = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
}
