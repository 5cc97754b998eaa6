/*
 * Keeps two strings, name and value, and writes them into a new JSONObject under keys obtained
 * from RenvaZa.
 */
package lorsaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class StringPairItem extends JsonItem {
    String name,value;
    public StringPairItem(String name,String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        // A JSONException is printed rather than rethrown; the possibly incomplete object is still
        // returned.
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), name);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
