// Stand-in for the LayaAir engine's ExportJavaFunction (the host engine, not rebuilt):
// keeps each callback value handed back to JS, with the callback object and method it was meant for.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {

    public static final List<Object[]> calls = new ArrayList<>();

    public static void CallBackToJS(Object callback, String method, Object value) {
        // This stub only records the call, whereas LayaAir hands the value on to the JavaScript
        // callback.
        calls.add(new Object[]{callback, method, value});
    }
}
