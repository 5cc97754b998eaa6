package lorsaLix;

import tortaTra.FeatureFlags;

import org.json.JSONObject;

public class NetworkItem extends JsonItem {
    String key;
    String type;
    String id;
    String name;
    String description;
    double score;
    String title;
    String subtitle;
    String network;
    String extra;
    String extra2;
    String extra3;
    boolean vpn;

    public NetworkItem(String key, String type, String id, String name, String description, double score) {
        this.key = key;
        this.type = type;
        this.id = id;
        this.name = name;
        this.description = description;
        this.score = score;
        if(FeatureFlags.enabled)
            vpn = BrasaNex.AppUtils.isVPN();
    }

    public NetworkItem(String key, String type, String id, String name, String description, double score, String title, String subtitle, String network, String extra) {
        this.key = key;
        this.type = type;
        this.id = id;
        this.name = name;
        this.description = description;
        this.score = score;
        this.title=title;
        this.subtitle = subtitle;
        this.network = network;
        this.extra = extra;
        if(FeatureFlags.enabled)
            vpn = BrasaNex.AppUtils.isVPN();
    }

    public NetworkItem(String key, String type, String id, String name, String description, double score, String title, String subtitle, String network, String extra,String extra2,String extra3) {
        this.key = key;
        this.type = type;
        this.id = id;
        this.name = name;
        this.description = description;
        this.score = score;
        this.title=title;
        this.subtitle = subtitle;
        this.network = network;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
        if(FeatureFlags.enabled)
            vpn = BrasaNex.AppUtils.isVPN();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject ret = new JSONObject();
        try {
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), key);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), type);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), id);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), name);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), description);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), score);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), title);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), subtitle);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), network);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), extra);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), extra2);
            ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), extra3);
            if(FeatureFlags.enabled)
                ret.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), vpn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
