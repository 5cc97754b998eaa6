package com.android.game;

public final class BuildConfig {

    public static final String APPLICATION_ID = "com.android.game";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.54";

    public static final boolean DEBUG = false;

    public static final String DEFAULT_FLAG = "default";

    public static final String SETTING_OFF = "off";

    public static final String EMPTY_FLAG_A = "";

    public static final String EMPTY_FLAG_B = "";

    public static final String MAX_PREFIX = "flower-max-";

    public static final String SDK_VERSION_NAME = VERSION_NAME;

    public static final int BUILD_NUMBER = 1;

}
