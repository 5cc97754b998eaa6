/*
 * Process-wide single instance that reads the token and user id from SessionManager's instance on
 * every call and keeps no copy of them; getInfo builds a new Info holding the current user id each
 * time.
 */
package dalriLia;

import galvoRio.SessionManager;

/**
 * Session values for the new protocol; hands on to {@link SessionManager}.
 */
public class SessionValues {

    private static final SessionValues INSTANCE = new SessionValues();

    public static SessionValues getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return SessionManager.getInstance().getToken();
    }

    public String getUserId() {
        return SessionManager.getInstance().getUserId();
    }

    public Info getInfo() {
        Info info = new Info();
        info.userId = getUserId();
        return info;
    }

    public static class Info {
        public String userId;
    }
}
