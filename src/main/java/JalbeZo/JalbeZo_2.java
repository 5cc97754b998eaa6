package JalbeZo;

public class JalbeZo_2 {
    // Hidden strings: an empty key gives "", anything else is XorCipher's
    public static String RenvaZa(byte[] src, String key) {
        if (key.isEmpty()) {
            return "";
        }
        return XorCipher.xorToString(src, key);
    }
}
