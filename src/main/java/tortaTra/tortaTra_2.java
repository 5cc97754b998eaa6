package tortaTra;

import BrasaNex.AppUtils;
import lanriLin.AppHolder;

/**
 * The login values {@link Analytics#onLoginSuccess} stores: user id, token and gateway URL.
 */
public class tortaTra_2 {

    public static long CpLbp9v_flower() {
        return AppUtils.getByKey(AppHolder.getContext(), StorageKeys.MM2_KEY_UID_LONG, 0L);
    }

    public static String kg8Fujo_flower() {
        return AppUtils.getByKey(AppHolder.getContext(), StorageKeys.MM2_KEY_UID_TOKEN, "");
    }

    public static String z4JVag3_flower() {
        return AppUtils.getByKey(AppHolder.getContext(), StorageKeys.KEY_WSS_URL, "");
    }
}
