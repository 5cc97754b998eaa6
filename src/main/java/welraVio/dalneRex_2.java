package welraVio;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * The server's config answer.
 */
public class dalneRex_2 extends belteRo.Wrapper<dalneRex_2.brivaRex_2> {

    public static class brivaRex_2 {
        public txsXjiT_flower.SdkConfig.Config XocYBJo_flower;
    }

    /** The switch config. */
    public static class JalbeZo_2 {
        public boolean wVCiXnG_flower;

        // Takes the other config's value of each field the root JSON carries (of all fields without one).
        public void JalbeZo(JalbeZo_2 other, JSONObject root) {
            if (other == null) {
                return;
            }
            for (Field field : JalbeZo_2.class.getFields()) {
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
