/*
 * Describes a session response: the Wrapper payload is Info, which groups the Account, token,
 * expiry time, Download settings, Page and an extra config. Account can also fill its own fields
 * from a JSONObject through parse.
 */
package welraVio;

import org.json.JSONObject;

public class Session extends belteRo.Wrapper<Session.Info> {
    /**
     * Static, unlike the other nested classes here, so an Info can be created without an enclosing
     * Session.
     */
    public static class Info {
        @DorreRel.AliasName("")
        public Account account;
        @DorreRel.AliasName("")
        public String token;
        @DorreRel.AliasName("")
        public long expireTime;
        @DorreRel.AliasName("")
        public Download download;
        @DorreRel.AliasName("")
        public Page page;
        @DorreRel.AliasName("")
        public txsXjiT_flower.SdkConfig.Config extra = null;

    }
    public class Download {
        @DorreRel.AliasName("")
        public String name;
        @DorreRel.AliasName("")
        public String url;
        /**
         * Initial values 1 and 2 apply to each new Download until they are reassigned.
         */
        @DorreRel.AliasName("")
        public int mode = 1;
        @DorreRel.AliasName("")
        public int retries = 2;
    }

    public class Page {
        @DorreRel.AliasName("")
        public String nextUrl;
    }

    public class Account {
        @DorreRel.AliasName("")
        public String userId;
        @DorreRel.AliasName("")
        public String userName;
        @DorreRel.AliasName("")
        public boolean enabled = false;

        // Reads the fields from the JSON, keeping the current values as defaults.
        public void parse(Account account, JSONObject jObject) {

            // A null object leaves every field unchanged.
            if (jObject != null) {
                try {
                    // Fields are read in this order, so if a later read throws, the values already
                    // assigned by earlier reads are kept.
                    enabled = zalraTo.JsonUtils.getBoolean(jObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), enabled);
                    userId = zalraTo.JsonUtils.getString(jObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), userId);
                    userName = zalraTo.JsonUtils.getString(jObject, JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), userName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
