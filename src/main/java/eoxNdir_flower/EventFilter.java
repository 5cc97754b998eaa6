/*
 * Single shared gate whose two allows overloads, one for map events and one for single-value
 * events, ignore their arguments and return true.
 */
package eoxNdir_flower;

import java.util.Map;

/**
 * Per-event gate for reporting; nothing is blocked.
 */
public class EventFilter {

    private static final EventFilter INSTANCE = new EventFilter();

    public static EventFilter getInstance() {
        return INSTANCE;
    }

    public boolean allows(String name, Map<String, Object> values) {
        return true;
    }

    public boolean allows(String name, String value) {
        return true;
    }
}
