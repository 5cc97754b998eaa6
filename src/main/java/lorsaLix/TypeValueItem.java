/*
 * Stores a type and a value string and serializes them as two fields of a fresh JSONObject.
 */
package lorsaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeValueItem  extends JsonItem {
    String type;
    String value;
    public TypeValueItem(String type,String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        // Putting a null value drops that key in org.json, so a null type or value leaves its
        // field out.
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), type);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
