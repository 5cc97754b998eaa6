/*
 * Collects encoded values in a growing byte buffer that toBytes copies out. Integers are written
 * as base-128 varints, and floats and doubles as their IEEE bits, low byte first.
 */
package calreVo;

import java.io.ByteArrayOutputStream;

/**
 * Output buffer of the body codec: varints, zigzag, little-endian float/double
 */
public class CodedOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * The int is sign-extended to a long, so a negative value such as -1 takes ten bytes.
     */
    public void writeInt32NoTag(int value) {
        writeVarint(value);
    }

    public void writeSInt32NoTag(int value) {
        // Zigzag maps 0→0, -1→1, 1→2 and -2→3, so small negative numbers stay short. The 32-bit
        // mask keeps the long positive.
        writeVarint(((value << 1) ^ (value >> 31)) & 0xFFFFFFFFL);
    }

    private void writeVarint(long v) {
        // Writes seven bits per byte, low group first, with the top bit set while more bytes
        // follow. For example, 300 becomes 0xAC 0x02.
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    public void writeFloatNoTag(float value) {
        int bits = Float.floatToIntBits(value);
        for (int i = 0; i < 4; i++) {
            // ByteArrayOutputStream.write(int) keeps only the low 8 bits of each shift.
            out.write(bits >> (8 * i));
        }
    }

    public void writeDoubleNoTag(double value) {
        long bits = Double.doubleToLongBits(value);
        for (int i = 0; i < 8; i++) {
            out.write((int) (bits >> (8 * i)));
        }
    }

    public void writeRawBytes(byte[] value) {
        out.write(value, 0, value.length);
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
