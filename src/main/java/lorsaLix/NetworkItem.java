/*
 * Records an event made of category, action, label, value, page and page time, plus up to three
 * optional key/value dimension pairs, and flattens it all into one JSONObject. The three
 * constructors differ only in how many dimension pairs they set; pairs they do not set stay null.
 * When FeatureFlags.enabled is true, a constructor also stores the result of
 * BrasaNex.AppUtils.isVPN(), and toJSONObject adds that stored result as one more field.
 */
package lorsaLix;

import tortaTra.FeatureFlags;

import org.json.JSONObject;

public class NetworkItem extends JsonItem {
    String category;
    String action;
    String label;
    String value;
    String page;
    double pageTime;
    String dimKey1;
    String dimVal1;
    String dimKey2;
    String dimVal2;
    String dimKey3;
    String dimVal3;
    /**
     * Set from isVPN at construction; stays false if the flag was off at that moment.
     */
    boolean vpn;

    /**
     * Sets no dimension pairs, so all six dim fields remain null.
     */
    public NetworkItem(String category, String action, String label, String value, String page, double pageTime) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.page = page;
        this.pageTime = pageTime;
        if(FeatureFlags.enabled)
            vpn = BrasaNex.AppUtils.isVPN();
    }

    /**
     * Sets the first two dimension pairs; dimKey3 and dimVal3 remain null.
     */
    public NetworkItem(String category, String action, String label, String value, String page, double pageTime, String dimKey1, String dimVal1, String dimKey2, String dimVal2) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.page = page;
        this.pageTime = pageTime;
        this.dimKey1=dimKey1;
        this.dimVal1 = dimVal1;
        this.dimKey2 = dimKey2;
        this.dimVal2 = dimVal2;
        if(FeatureFlags.enabled)
            vpn = BrasaNex.AppUtils.isVPN();
    }

    public NetworkItem(String category, String action, String label, String value, String page, double pageTime, String dimKey1, String dimVal1, String dimKey2, String dimVal2,String dimKey3,String dimVal3) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.page = page;
        this.pageTime = pageTime;
        this.dimKey1=dimKey1;
        this.dimVal1 = dimVal1;
        this.dimKey2 = dimKey2;
        this.dimVal2 = dimVal2;
        this.dimKey3 = dimKey3;
        this.dimVal3 = dimVal3;
        if(FeatureFlags.enabled)
            vpn = BrasaNex.AppUtils.isVPN();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        // Any exception is printed and the object filled so far is still returned.
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), category);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), action);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), label);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), value);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), page);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), pageTime);
            // Dimension fields are put even when null; org.json treats a null value as removing
            // the key, so unset pairs are simply absent from the output.
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), dimKey1);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), dimVal1);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), dimKey2);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), dimVal2);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), dimKey3);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), dimVal3);
            // The flag is read again here, so vpn is written only if the flag is on at
            // serialization time; if it was off during construction, the stored false is what gets
            // sent.
            if(FeatureFlags.enabled)
                ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), vpn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
