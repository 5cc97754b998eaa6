package fenmeRo;

import java.nio.ByteBuffer;

/**
 * int / long to and from big-endian bytes
 */
public class JalbeZo_2 {

    public static byte[] whxuobg_flower(int v) {
        return ByteBuffer.allocate(4).putInt(v).array();
    }

    public static int xPFfoUp_flower(byte[] data) {
        return ByteBuffer.wrap(data).getInt();
    }

    public static byte[] avMI1BC_flower(long v) {
        return ByteBuffer.allocate(8).putLong(v).array();
    }

    public static long XcCbawH_flower(byte[] data) {
        return ByteBuffer.wrap(data).getLong();
    }
}
