package com.appsflyer;

import JalbeZo.EncryptUtils;

public class AppsFlyerPrefKeys {

    public static final String KEY_FIRST_LAUNCHER = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String KEY_APP_LAUNCH_TIME = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String KEY_INSTALL_REFERRER = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String KEY_USER_STUFF_TURN = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String KEY_IDFA = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String KEY_IP_COUNTRY = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String KEY_URLS_WEIGHT = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String KEY_FILE_CONF = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String KEY_FILE_MSG_IAP_VERIFY_TOKEN_MM2 = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String MM2_KEY_FILE_CONF = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String KEY_FILE_GAME_SETTINGS = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String KEY_FILE_IAP_CONSUMED_ORDER_SET = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String KEY_EMPTY_PLACEHOLDER = EncryptUtils.decrypt(new byte[]{}, "");

}
