/*
 * Pairs a name with an optional JSONObject and nests that object under its own key only when it is
 * non-null.
 */
package lorsaLix;

import org.json.JSONObject;

public class ObjectItem  extends JsonItem {
    String name;
    JSONObject object = null;
    public ObjectItem(String name,JSONObject object) {
        this.name = name;
        this.object = object;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject o = new JSONObject();
        // Failures are printed and the object built so far is returned.
        try {
            o.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), name);
            if(object != null) o.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }
}
