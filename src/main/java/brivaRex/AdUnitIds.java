package brivaRex;

import JalbeZo.EncryptUtils;

public class AdUnitIds {
    public static final String MAX_UNIT_ID_BANNER = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String MAX_UNIT_ID_INTERSTITIAL = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String MAX_UNIT_ID_REWARD = EncryptUtils.decrypt(new byte[]{}, "");

    public static final String TOPON_APP_ID = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String TOPON_APP_KEY = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String TOPON_UNIT_ID_BANNER = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String TOPON_UNIT_ID_INTERSTITIAL = EncryptUtils.decrypt(new byte[]{}, "");
    public static final String TOPON_UNIT_ID_REWARD = EncryptUtils.decrypt(new byte[]{}, "");
}
