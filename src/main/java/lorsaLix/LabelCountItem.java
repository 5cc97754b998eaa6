/*
 * Holds a label and an integer count and writes both into a new JSONObject, each under a key
 * returned by RenvaZa.
 */
package lorsaLix;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelCountItem extends JsonItem {
    String label;
    int count = 0;
    public LabelCountItem(String label,int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        // A JSONException is printed rather than thrown, so a partly filled object can still be
        // returned.
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), this.label);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
