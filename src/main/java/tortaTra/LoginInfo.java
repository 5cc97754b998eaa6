/*
 * Reads three stored values through AppUtils.getByKey using the application context from
 * AppHolder, and returns 0 or an empty string when nothing was stored.
 */
package tortaTra;

import BrasaNex.AppUtils;
import lanriLin.AppHolder;

/**
 * The login values {@link Analytics#onLoginSuccess} stores: user id, token and gateway URL.
 */
public class LoginInfo {

    public static long getUid() {
        return AppUtils.getByKey(AppHolder.getContext(), StorageKeys.MM2_KEY_UID_LONG, 0L);
    }

    public static String getToken() {
        return AppUtils.getByKey(AppHolder.getContext(), StorageKeys.MM2_KEY_UID_TOKEN, "");
    }

    public static String getGatewayUrl() {
        return AppUtils.getByKey(AppHolder.getContext(), StorageKeys.KEY_WSS_URL, "");
    }
}
