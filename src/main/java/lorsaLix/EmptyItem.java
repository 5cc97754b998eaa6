/*
 * A JsonItem whose toJSONObject returns null instead of an object.
 */
package lorsaLix;

import org.json.JSONObject;

public class EmptyItem extends JsonItem {
    @Override
    public JSONObject toJSONObject() {
        return null;
    }
}
