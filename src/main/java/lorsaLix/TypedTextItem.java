/*
 * Holds a type and a text string and emits both into a new JSONObject keyed by RenvaZa results.
 */
package lorsaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class TypedTextItem  extends JsonItem {
    String type,text;

    public TypedTextItem(String type, String text){
        this.type=type;
        this.text=text;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        // A JSONException from put is printed, not propagated, so the returned object may hold
        // fewer fields.
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), type);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
