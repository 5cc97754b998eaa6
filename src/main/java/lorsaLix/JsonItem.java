/*
 * Base type for items that each build their own JSONObject.
 */
package lorsaLix;

import org.json.JSONObject;

public abstract class JsonItem {
    public abstract JSONObject toJSONObject();//{"key":"value","key2":"value2"}
}
