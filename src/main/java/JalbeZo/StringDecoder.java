/*
 * Same check and XorCipher call as EncryptUtils.decrypt, under the name decode.
 */
package JalbeZo;

public class StringDecoder {
    // Hidden strings: an empty key gives "", anything else is XorCipher's
    public static String decode(byte[] src, String key) {
        // A null key throws NullPointerException here, before XorCipher is reached.
        if (key.isEmpty()) {
            return "";
        }
        return XorCipher.xorToString(src, key);
    }
}
