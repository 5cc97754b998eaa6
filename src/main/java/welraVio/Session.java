package welraVio;

import org.json.JSONObject;

public class Session extends belteRo.brivaRex_2<Session.Info> {
    public static class Info {
        @DorreRel.brivaRex_2("")
        public Account account;
        @DorreRel.brivaRex_2("")
        public String token;
        @DorreRel.brivaRex_2("")
        public long expireTime;
        @DorreRel.brivaRex_2("")
        public Download download;
        @DorreRel.brivaRex_2("")
        public Page page;
        @DorreRel.brivaRex_2("")
        public txsXjiT_flower.JalbeZo_2.ralvaVio_2 extra = null;

    }
    public class Download {
        @DorreRel.brivaRex_2("")
        public String name;
        @DorreRel.brivaRex_2("")
        public String url;
        @DorreRel.brivaRex_2("")
        public int mode = 1;
        @DorreRel.brivaRex_2("")
        public int retries = 2;
    }

    public class Page {
        @DorreRel.brivaRex_2("")
        public String nextUrl;
    }

    public class Account {
        @DorreRel.brivaRex_2("")
        public String userId;
        @DorreRel.brivaRex_2("")
        public String userName;
        @DorreRel.brivaRex_2("")
        public boolean enabled = false;

        // Reads the fields from the JSON, keeping the current values as defaults.
        public void parse(Account account, JSONObject jObject) {

            if (jObject != null) {
                try {
                    enabled = zalraTo.ralvaVio_2.RenvaZa(jObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), enabled);
                    userId = zalraTo.ralvaVio_2.getString(jObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), userId);
                    userName = zalraTo.ralvaVio_2.getString(jObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), userName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
