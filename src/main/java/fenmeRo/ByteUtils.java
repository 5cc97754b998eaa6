/*
 * Converts int and long values to 4-byte and 8-byte arrays and back again; for example, 258
 * becomes {0, 0, 1, 2}.
 */
package fenmeRo;

import java.nio.ByteBuffer;

/**
 * int / long to and from big-endian bytes
 */
public class ByteUtils {

    public static byte[] intToBytes(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    /**
     * Reads only the first four bytes, so extra bytes are ignored; a shorter array throws
     * BufferUnderflowException.
     */
    public static int bytesToInt(byte[] data) {
        return ByteBuffer.wrap(data).getInt();
    }

    public static byte[] longToBytes(long v) {
        return ByteBuffer.allocate(8).putLong(v).array();
    }

    public static long bytesToLong(byte[] data) {
        return ByteBuffer.wrap(data).getLong();
    }
}
