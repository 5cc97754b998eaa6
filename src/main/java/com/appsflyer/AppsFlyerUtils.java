package com.appsflyer;

import android.content.Context;
import android.text.TextUtils;

import JalbeZo.EncryptUtils;

public class AppsFlyerUtils {

    public static final String VALUE_A = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String VALUE_B = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String VALUE_C = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String VALUE_D = EncryptUtils.decrypt(new byte[]{}, "");

    private static String privateValue = EncryptUtils.decrypt(new byte[]{}, "");

    public static String packageNameValue = EncryptUtils.decrypt(new byte[]{}, "");

    public static String expectedValue = EncryptUtils.decrypt(new byte[]{}, "");

    public static String currentValue = EncryptUtils.decrypt(new byte[]{}, "");

    public static String channelAll = EncryptUtils.decrypt(new byte[]{}, "");

    public static String channelOther = EncryptUtils.decrypt(new byte[]{}, "");

    public static String buildTags = EncryptUtils.decrypt(new byte[]{}, "");

    public static String suspiciousTags = EncryptUtils.decrypt(new byte[]{}, "");

    public static boolean isSuspicious() {
        return buildTags.contains(EncryptUtils.decrypt(new byte[]{}, ""))
                || suspiciousTags.contains(EncryptUtils.decrypt(new byte[]{}, ""))
                || suspiciousTags.contains(EncryptUtils.decrypt(new byte[]{}, ""));
    }

    public static boolean isPackageNameMatch(Context context) {
        return TextUtils.equals(packageNameValue, context.getPackageName());
    }

    public static boolean isValueMatch() {
        return TextUtils.equals(currentValue, expectedValue);
    }

    public static boolean isChannelAll() {
        return TextUtils.equals(channelAll, EncryptUtils.decrypt(new byte[]{}, ""));
    }

    public static boolean isChannelOther() {
        return TextUtils.equals(channelOther, EncryptUtils.decrypt(new byte[]{}, ""));
    }

}
