/*
 * Models the server's config answer as a wrapper whose data holds one SdkConfig.Config, plus a
 * switch config that can take field values from another instance by reflection.
 */
package welraVio;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * The server's config answer.
 */
public class ConfigResponse extends belteRo.Wrapper<ConfigResponse.Data> {

    public static class Data {
        public txsXjiT_flower.SdkConfig.Config XocYBJo_flower;
    }

    /** The switch config. */
    public static class SwitchConfig {
        public boolean wVCiXnG_flower;

        // Takes the other config's value of each field the root JSON carries (of all fields without one).
        public void merge(SwitchConfig other, JSONObject root) {
            if (other == null) {
                return;
            }
            // getFields lists only public fields, so a field that is not public is never copied by
            // merge.
            for (Field field : SwitchConfig.class.getFields()) {
                // With a null root every field is copied. With a root of {"wVCiXnG_flower":false},
                // that field takes the other config's value, and a field the root lacks keeps this
                // object's value.
                if (root == null || root.has(field.getName())) {
                    try {
                        field.set(this, field.get(other));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
