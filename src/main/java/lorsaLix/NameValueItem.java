/*
 * Stores a name and a value string and puts both into a fresh JSONObject, each under a key from
 * RenvaZa.
 */
package lorsaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class NameValueItem  extends JsonItem {
    String name;
    String value;
    public NameValueItem(String name,String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        // A failed put is printed and swallowed, so the caller still receives the object built up
        // to that point.
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), name);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
