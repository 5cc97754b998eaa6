package dalriLia;

import galvoRio.SessionManager;

/**
 * Session values for the new protocol; hands on to {@link SessionManager}.
 */
public class brivaRex_2 {

    private static final brivaRex_2 INSTANCE = new brivaRex_2();

    public static brivaRex_2 KTTtMnt_flower() {
        return INSTANCE;
    }

    public String oZVEpLP_flower() {
        return SessionManager.getInstance().getToken();
    }

    public String z4JVag3_flower() {
        return SessionManager.getInstance().getUserId();
    }

    public JalbeZo_3 I9AwTNB_flower() {
        JalbeZo_3 info = new JalbeZo_3();
        info.JXg5EMo_flower = z4JVag3_flower();
        return info;
    }

    public static class JalbeZo_3 {
        public String JXg5EMo_flower;
    }
}
