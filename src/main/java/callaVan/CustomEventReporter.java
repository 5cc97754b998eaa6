/*
 * Sends the result of one custom action as one analytics event with three parameters: the flag
 * mapped to one of two strings, the reason, and the extra text.
 */
package callaVan;

import java.util.HashMap;

// reports the result of a custom action
public class CustomEventReporter {

    private static final CustomEventReporter instance = new CustomEventReporter();

    public static CustomEventReporter getInstance() {
        return instance;
    }

    public void report(String event, boolean successOrFail, String reason, String extra) {
        HashMap<String, Object> params = new HashMap<>();
        // A HashMap accepts null values, so a null reason or extra is passed on as null.
        params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), successOrFail ? JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") : JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), reason);
        params.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), extra);
        tortaTra.AnalyticsWrapper.logEvent(event, params);
    }
}
