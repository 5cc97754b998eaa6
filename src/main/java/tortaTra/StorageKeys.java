/*
 * Names under which stored values are kept, such as the URL prefix, user id, message id and app
 * pause time. Each is computed once when the class loads.
 */
package tortaTra;

/**
 * 存储相关字段
 */
public class StorageKeys {

    public static final String KEY_URL_PREFIX = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String KEY_UID = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String KEY_MSGID = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String KEY_WSS_URL = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String KEY_APP_PAUSE_TIME = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * These are plain static finals, so every reader and writer of the same stored item must use
     * the same constant.
     */
    public static final String MM2_KEY_UID_LONG = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String MM2_KEY_UID_TOKEN = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    public static final String MM2_KEY_MM2_WSS_URL_PREFIX = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

}
