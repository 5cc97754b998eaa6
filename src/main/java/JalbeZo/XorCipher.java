/*
 * XORs each byte with the key character at the same index modulo the key length, repeating the
 * key; xor returns the changed array, and xorToString decodes it with the platform default
 * charset.
 */
package JalbeZo;

public class XorCipher {
    // XORs the bytes in place with the repeating key
    public static byte[] xor(byte[] src, String key) {
        int srcLen = src.length;
        int keyLen = key.length();
        for (int i = 0; i < srcLen; i++) {
            char keyChar = key.charAt(i % keyLen);
            src[i] ^= keyChar;
        }
        return src;
    }

    /**
     * Changes src in place before decoding, so calling it again on the same array undoes the first
     * call.
     */
    public static String xorToString(byte[] src, String key) {
        int srcLen = src.length;
        int keyLen = key.length();
        for (int i = 0; i < srcLen; i++) {
            char keyChar = key.charAt(i % keyLen);
            src[i] ^= keyChar;
        }
        return new String(src);
    }
}
