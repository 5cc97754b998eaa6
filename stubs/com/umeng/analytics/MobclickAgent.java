// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by any registry): keeps the events, values,
// errors and page sessions it is given; no upload.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This stub only records calls in memory and never sends anything, unlike Umeng's MobclickAgent,
 * which keeps events and errors and uploads them to its analytics service.
 */
public class MobclickAgent {

    /** One call of onEvent/onEventValue as it was given. */
    public static final class Event {
        public final String eventId;
        public final String label;
        public final Map<String, String> attributes;
        public final Integer value;

        Event(String eventId, String label, Map<String, String> attributes, Integer value) {
            this.eventId = eventId;
            this.label = label;
            this.attributes = attributes == null
                    ? null : Collections.unmodifiableMap(new HashMap<>(attributes));
            this.value = value;
        }
    }

    /** Every event in call order (for tests). */
    public static final List<Event> events = new CopyOnWriteArrayList<>();
    /** Every reported error in call order (for tests). */
    public static final List<String> errors = new CopyOnWriteArrayList<>();
    /** The context of the session that is open: set by onResume, cleared by the matching onPause (for tests). */
    public static volatile Context resumedContext;

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, null, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        events.add(new Event(eventId, label, null, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(new Event(eventId, null, map, null));
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        events.add(new Event(eventId, null, map, value));
    }

    public static void onResume(Context context) {
        resumedContext = context;
    }

    public static void onPause(Context context) {
        if (resumedContext == context) {
            resumedContext = null;
        }
    }

    public static void reportError(Context context, String error) {
        errors.add(error);
    }

    /** Forgets everything kept so far (for tests). */
    public static void clear() {
        events.clear();
        errors.clear();
        resumedContext = null;
    }
}
