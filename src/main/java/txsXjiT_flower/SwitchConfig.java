/*
 * Gson models for the switch config, plus a reflective merge that copies another Config's public
 * fields into this one.
 */
package txsXjiT_flower;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

/**
 * Switch config models, read by Gson (field names are the JSON keys).
 */
public class SwitchConfig {

    /** The entire config. */
    public static class EntireConfig {
        public Config OPDPySE_flower;
    }

    /** The switch config: enabled flag, rate and cached items. */
    public static class Config {
        public boolean lgFqMcm_flower;
        /**
         * The value stays -1 when the key is absent, because Gson builds Config through its no-arg
         * constructor, which runs this initializer.
         */
        public float zdufVfP_flower = -1;
        public List<CachedItem> UQGSBBZ_flower;

        // Takes the other config's value of each field the origin JSON carries (of all fields without one).
        public void merge(Config other, JSONObject origin) {
            if (other == null) {
                return;
            }
            for (Field field : Config.class.getFields()) {
                // Example: an origin holding only the key lgFqMcm_flower copies just that flag and
                // leaves the rate and the list unchanged. Copied lists are taken by reference, so
                // both configs then share the same list.
                if (origin == null || origin.has(field.getName())) {
                    try {
                        field.set(this, field.get(other));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** A cached item: id, expiry in seconds, order id. */
    public static class CachedItem {
        public String id;
        public long wTj0ZHD_flower;
        public String GXcSXPE_flower;
    }
}
