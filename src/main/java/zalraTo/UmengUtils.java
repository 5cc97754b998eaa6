/*
 * Passes analytics events straight to MobclickAgent.
 */
package zalraTo;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

// Umeng events
public class UmengUtils {

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    // a value event, the value capped at the limit
    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value, int limit) {
        MobclickAgent.onEventValue(context, eventId, params == null ? new HashMap<String, String>() : params, Math.min(value, limit));
    }
}
