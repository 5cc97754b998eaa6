/*
 * Wraps XorCipher.xorToString behind an empty-key check for callers wanting text.
 */
package JalbeZo;

public class EncryptUtils {
    // Hidden strings: an empty key gives "", anything else is XorCipher's
    public static String decrypt(byte[] src, String key) {
        // A null key throws NullPointerException here, before XorCipher is reached.
        if (key.isEmpty()) {
            return "";
        }
        return XorCipher.xorToString(src, key);
    }
}
