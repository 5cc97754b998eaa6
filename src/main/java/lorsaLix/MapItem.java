/*
 * Wraps a name and an optional map, producing a JSONObject with the name and, when the map is
 * non-null, a nested object copied from the map entry by entry.
 */
package lorsaLix;

import java.util.Map;

import org.json.JSONObject;

public class MapItem  extends JsonItem {
    String name;
    Map<String,Object> values = null;
    public MapItem(String name,Map<String,Object> values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), name);
            // With a null map the nested object is left out entirely rather than written as empty.
            if(values != null) {
                JSONObject valuesObj = new JSONObject();
                for (Map.Entry<String, Object> entry : values.entrySet()) {
                    // Each entry is put on its own, so one failing value is printed and skipped
                    // while the other entries are still copied.
                    try {
                        valuesObj.put(entry.getKey(),entry.getValue());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), valuesObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
