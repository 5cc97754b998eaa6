/*
 * Converts strings to and from UTF-8 bytes by hand, and packs payloads into frames made of a
 * one-byte type, a three-byte big-endian body length and the body. wrap builds one frame. unwrap
 * reads a header, checks the declared length against the bytes present and copies out exactly that
 * many body bytes, ignoring anything after them. unwrapAll relies on that: it calls unwrap again
 * at the byte just past each frame, so a buffer of frames sent back to back becomes a list.
 */
package caldaLix;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FrameUtils {

    /**
     * Type codes go into byte 0 of a frame; TYPE_EXTRA shares the value 4 with TYPE_DATA, so the
     * two cannot be told apart once wrapped.
     */
    public static final int TYPE_HANDSHAKE = 1;
    public static final int TYPE_HANDSHAKE_ACK = 2;
    public static final int TYPE_HEARTBEAT = 3;
    public static final int TYPE_DATA = 4;
    public static final int TYPE_EXTRA = TYPE_DATA;
    public static final int TYPE_KICK = 5;

    public static byte[] encodeUtf8(String stringToEncode) {
        // Each UTF-16 unit yields at most three bytes and a surrogate pair of two units yields
        // four, so length times three always suffices; the copy at the end trims the array to the
        // bytes actually written.
        byte[] retval = new byte[stringToEncode.length() * 3];

        //===循环变量===
        //当前字符指针
        int pointer = 0;
        //===逻辑处理===循环处理字符串中所有
        for (int i = 0; i < stringToEncode.length(); i++) {
            //---定义变量---
            int codePoint = stringToEncode.codePointAt(i);
            //---逻辑处理---判断当前unicode编码范围
            if (codePoint <= 0x7F) {
                //ASCII, ONE byte,7位编码，范围：0-127
                int[] data = new int[]{codePoint};
                //复制到目标数组中
                for (int j = 0; j < data.length; j++) {
                    retval[pointer++] = (byte) data[j];
                }
            } else if (codePoint <= 0x7FF) {
                // 2 bytes,11位编码，范围：128-2047
                //   110xxxxx 10xxxxxx
                int[] data = new int[]{(codePoint >> 6 & 0x1F) | 0xC0, codePoint & 0x3F | 0x80};
                //复制到目标数组中
                for (int j = 0; j < data.length; j++) {
                    retval[pointer++] = (byte) data[j];
                }
            } else if (codePoint <= 0xFFFF) {
                // 3 bytes,16位编码，范围：2048-55295,57344-65535
                //   1110xxxx 10xxxxxx 10xxxxxx
                int[] data = new int[]{
                        codePoint >> 12 | 0xE0,
                        (codePoint & 0x0FC0) >> 6 | 0x80,
                        codePoint & 0x3F | 0x80};
                //复制到目标数组中
                for (int j = 0; j < data.length; j++) {
                    // Example: the euro sign U+20AC gives 0xE2, 0x82, 0xAC.
                    retval[pointer++] = (byte) data[j];
                }
            } else {
                // 4 bytes,21位编码，范围：65536-1114111，占两个字符（代理对）
                //   11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                int[] data = new int[]{
                        codePoint >> 18 | 0xF0,
                        (codePoint >> 12 & 0x3F) | 0x80,
                        (codePoint >> 6 & 0x3F) | 0x80,
                        codePoint & 0x3F | 0x80};
                //复制到目标数组中
                for (int j = 0; j < data.length; j++) {
                    retval[pointer++] = (byte) data[j];
                }
                //跳过低位代理
                i++;
            }
        }
        //===返回结果===
        return Arrays.copyOfRange(retval, 0, pointer);
    }

    /**
     * The lead byte decides how many bytes form the next code point, so the input must be well
     * formed: a multi-byte lead near the end reads past the array and throws
     * ArrayIndexOutOfBoundsException. new String(int[], ...) turns code points above 0xFFFF back
     * into surrogate pairs.
     */
    public static String decodeUtf8(byte[] stringToDecode) {
        //===定义变量===
        //字符串指针
        int pointer = 0;
        //数组长度
        int length = stringToDecode.length;
        //编码集合
        List<Integer> utf32CodePoints = new LinkedList<>();
        //===逻辑处理===循环数组内容
        while (pointer < length) {
            //---定义变量---
            //当前Unicode编码
            int codePoint;

            //---逻辑处理---判断当前字节编码范围
            if ((stringToDecode[pointer] & 0xFF) < 0x80) {
                //ASCII, ONE byte 0xxxxxxx
                codePoint = (stringToDecode[pointer] & 0xFF);
                pointer++;
            } else if ((stringToDecode[pointer] & 0xFF) < 0xE0) {
                // 2 bytes 110xxxxx 10xxxxxx编码
                codePoint = ((stringToDecode[pointer] & 0xFF & 0x3F) << 6) +
                        (stringToDecode[pointer + 1] & 0xFF & 0x3F);
                // Example: 0xC3 0xA9 gives (0x03 << 6) + 0x29 = 192 + 41 = 233, the code point of
                // "é".
                pointer += 2;
            } else if ((stringToDecode[pointer] & 0xFF) < 0xF0) {
                // 3 bytes 1110xxxx 10xxxxxx 10xxxxxx编码
                codePoint = ((stringToDecode[pointer] & 0xFF & 0x0F) << 12) +
                        ((stringToDecode[pointer + 1] & 0xFF & 0x3F) << 6) +
                        (stringToDecode[pointer + 2] & 0xFF & 0x3F);
                pointer += 3;
            } else {
                // 4 bytes 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx编码
                codePoint = ((stringToDecode[pointer] & 0xFF & 0x07) << 18) +
                        ((stringToDecode[pointer + 1] & 0xFF & 0x3F) << 12) +
                        ((stringToDecode[pointer + 2] & 0xFF & 0x3F) << 6) +
                        (stringToDecode[pointer + 3] & 0xFF & 0x3F);
                pointer += 4;
            }
            //添加到编码集合中
            utf32CodePoints.add(codePoint);
        }
        //===最终结果===
        //复制集合列表中的所有Unicode编码
        int[] utf32CodePointsArray = new int[utf32CodePoints.size()];
        //循环添加
        for (int i = 0; i < utf32CodePoints.size(); i++) {
            utf32CodePointsArray[i] = utf32CodePoints.get(i);
        }
        //转换为字符串对象
        return new String(utf32CodePointsArray, 0, utf32CodePoints.size());
    }

    private static void skip(byte[] target) {
    }

    /**
     * unwrap always stores a non-null body, and unwrapAll reads body.length to find the next
     * frame; the constructor and setBody keep the array reference they are given.
     */
    public static class Frame {

        int type;
        byte[] body;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public byte[] getBody() {
            return body;
        }

        public void setBody(byte[] body) {
            this.body = body;
        }

        public Frame(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /**
     * 数据帧封包
     *
     * @param type 数据类型
     * @param body 二进制数据
     * @return 数据帧格式：
     * | Bytes       | 0           | 1 ~ 3         | 4 ...         |
     * | ----------- | ----------- | ------------- | ------------- |
     * | **Purpose** | **Type**    | **Body Len**  | **Body**      |
     */
    public static byte[] wrap(int type, byte[] body) {
        //===定义变量===
        //长度
        int length = 0;
        // A null body counts as length 0, giving a 4-byte frame that holds only the header.
        if (body != null) length = body.length;
        //数据帧
        byte[] frame = new byte[length + 4];
        //循环变量
        int index = 0;

        //===逻辑处理===
        //---帧体部分---
        frame[index++] = (byte) type;//写入数据包类型
        // Three big-endian bytes hold body lengths up to 0xFFFFFF; e.g. 300 = 0x00012C is written
        // as 0x00, 0x01, 0x2C.
        frame[index++] = (byte) (length >> 16);//写入长度(高八位)
        frame[index++] = (byte) (length >> 8); //写入长度(中八位)
        frame[index++] = (byte) length;        //写入长度(低八位)
        //写入其他数据
        if (body != null) {
            for (int i = 0; i < body.length; i++) {
                frame[index++] = body[i];
            }
        }
        //---最终结果---
        return frame;
    }

    /**
     * 数据帧解包
     *
     * @param data 数据帧内容
     * @return 返回数据帧对象
     */
    public static Frame unwrap(byte[] data) {
        //===逻辑处理===
        //复制副本
        byte[] frame = Arrays.copyOf(data, data.length);
        //---读取头部---
        //0  帧类型
        int type = frame[0];
        //1~3  正文长度
        int dataLength = (frame[1] & 0xFF) << 16 |
                (frame[2] & 0xFF) << 8 |
                (frame[3] & 0xFF) >>> 0 & 0xFF;
        //===最终结果===
        //---逻辑处理---如果没有数据
        byte[] body = null;
        // Bytes 0 to 3 are read unconditionally, so input shorter than four bytes throws an index
        // error. A declared length beyond the bytes after the header is rejected here, while
        // surplus bytes are simply not copied.
        if (dataLength > frame.length - 4) {
            throw new IllegalArgumentException("Frame body length " + dataLength
                    + " exceeds available data " + (frame.length - 4));
        }
        // A zero length gives an empty array instead of null, so callers can read body.length
        // without a null check.
        if (dataLength > 0) {
            body = new byte[dataLength];
        } else {
            body = new byte[0];
        }
        //---最终结果---如果存在数据
        for (int i = 0; i < body.length; i++) {
            body[i] = frame[4 + i];
        }
        //返回对象
        return new Frame(type, body);
    }

    /**
     * 解包一条消息中的全部数据帧（服务器可能把多个数据帧合并发送）
     *
     * @param data 一个或多个数据帧
     * @return 数据帧列表
     */
    public static List<Frame> unwrapAll(byte[] data) {
        List<Frame> frames = new LinkedList<>();
        int offset = 0;
        // Each pass gives unwrap the rest of the buffer and advances by the 4-byte header plus the
        // body length, so even a header-only frame moves the offset and the loop ends. Example:
        // bodies of 3 and 0 bytes in an 11-byte buffer are read at offsets 0 and 7, and offset 11
        // stops the loop; empty input gives an empty list.
        while (offset < data.length) {
            Frame frame = unwrap(Arrays.copyOfRange(data, offset, data.length));
            frames.add(frame);
            offset += 4 + frame.body.length;
        }
        return frames;
    }
}
