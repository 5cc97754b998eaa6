package com.appsflyer;

import JalbeZo.EncryptUtils;

public class AppsFlyerKeys {
    public static final String value = EncryptUtils.decrypt(new byte[]{}, "");
}
