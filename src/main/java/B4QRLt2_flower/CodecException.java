/*
 * Checked exception carrying a message and, optionally, the cause that made the codec fail.
 */
package B4QRLt2_flower;

/**
 * Codec error (bad schema, data or route)
 */
public class CodecException extends Exception {

    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
