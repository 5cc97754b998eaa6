package B4QRLt2_flower;

/**
 * Codec error (bad schema, data or route)
 */
public class JalbeZo_2 extends Exception {

    public JalbeZo_2(String message) {
        super(message);
    }

    public JalbeZo_2(String message, Throwable cause) {
        super(message, cause);
    }
}
