/*
 * Encodes and decodes messages laid out as a meta byte, an optional varint ID, an optional text
 * section and a trailing body. decode walks the bytes in that order with one read pointer and
 * fills a Message. encode first sums the size of every section so the frame is allocated once. It
 * then calls writeHeader, writeVarint, writeValue and writeRaw in the same order, each returning
 * the next write position. hasId and hasText decide, from the type alone, which optional sections
 * both directions expect, and text is converted to and from UTF-8 through FrameUtils.
 */
package caldaLix;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * 消息编解码
 * 消息包格式：Meta(1字节) + ID(变长，可选) + Text(可选) + Data
 * `Meta`：第0位为`Flag`，第1~3位为类型
 * 类型为0或2时包含ID（每字节低7位为数值，最高位表示后续还有字节）
 * 类型为0、1或3时包含Text
 * 在`Text`部分，若`Flag`为1，则该部分为两字节的无符号整数；反之为1字节长度加UTF-8编码内容
 */
public class Protocol {

    /**
     * Message types live in bits 1 to 3 of the meta byte; writeHeader accepts only these four, and
     * hasId and hasText map each one to its sections.
     */
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_NOTIFY = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int SIZE_ONE = 1;
    public static final int SIZE_TWO = 2;
    public static final int TYPE_PUSH = 3;
    public static final int MAX_U16 = 0xFFFF;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SEVEN = 7;
    public static final int STEP_ONE = 1;
    public static final int FLAG_ONE = 1;
    public static final String STRING_CONSTANT = JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");

    /**
     * Holder for a decoded or to-be-encoded message; neither the constructor nor decode sets json,
     * so it stays null until setJson is called.
     */
    public static class Message {

        int id;
        int type;
        int flag;
        String text;
        byte[] body;
        JSONObject json;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public byte[] getBody() {
            return body;
        }

        public void setBody(byte[] body) {
            this.body = body;
        }

        public JSONObject getJson() {
            return json;
        }

        public void setJson(JSONObject json) {
            this.json = json;
        }

        public Message(int id, int type, int flag, String text, byte[] body) {
            this.id = id;
            this.type = type;
            this.flag = flag;
            this.text = text;
            this.body = body;
        }

        /**
         * Concatenates id, type, flag, text, the body via Arrays.toString and the JSON text, or
         * nothing in its place when json is null.
         */
        @Override
        public String toString() {
            return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    id +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    type +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    flag +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    text +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    Arrays.toString(body) +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    (json != null ? json.toString() : "") +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "");
        }

        /**
         * The result depends only on flag and text.
         */
        public String routeKey() {
            return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    flag +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    text;
        }

        /**
         * Like routeKey, but also appends the JSON text when json is set.
         */
        public String describe() {
            return JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    flag +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    text +
                    JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") +
                    (json != null ? json.toString() : "");
        }
    }

    /**
     * 解码数据帧
     *
     * @param data 待解码的内容
     * @return 返回{@link Message}对象
     */
    public static Message decode(byte[] data) {
        //===逻辑处理===
        //复制副本
        byte[] frame = Arrays.copyOf(data, data.length);
        //获取数组长度
        int length = frame.length;
        //定义指针（读取位置）
        int reader = 0;

        //---Meta部分---
        int flag = frame[reader] & 0xFF;//保存原始的Meta
        // Example: meta 0x07 gives flag 7 & 1 = 1 and type (7 >> 1) & 7 = 3 (push), so the text is
        // then read as a two-byte number.
        int meta = flag;                //新的副本值
        reader += SIZE_ONE;             //向后移动一位

        //---解析Flag---
        //保存第一位Flag值（0或1）
        flag = meta & FLAG_ONE;
        //右移一位并取低三位，获取类型标识
        int type = (meta >> FLAG_ONE) & 0x07;


        //---ID部分---
        int id = 0;
        // The ID is a little-endian varint: each byte adds its low 7 bits times 128^shift, and a
        // set high bit means another byte follows. Example: 0xAC 0x02 gives 44 + 2 * 128 = 300.
        // The compound += narrows the double from Math.pow back to int.
        if (hasId(type)) {
            int shift = 0;
            int charCode;
            do {
                charCode = frame[reader] & 0xFF;
                id += (charCode & 0x7F) * Math.pow(128, shift++);//取低7位
                reader += SIZE_ONE;
            } while (charCode >= 128);
        }


        //---Event部分---
        String event = null;
        if (hasText(type)) {
            //如果字符串用一个unsigned int表示
            if (flag != 0) {
                // With the flag set, the text is a big-endian unsigned 16-bit number turned into
                // its decimal string, e.g. 0x01 0x2C becomes "300".
                event = "" + ((frame[reader] & 0xFF) << 8 | frame[reader + 1] & 0xFF);
                reader += SIZE_TWO;
            } else {
                //如果按照指定长度的日常方式读取
                int charAmount = frame[reader++] & 0xFF;
                // The one-byte length is checked against the bytes left after it, so a short
                // buffer fails with a message instead of an index error; a zero length yields ""
                // rather than null.
                if (charAmount > length - reader) {
                    throw new IllegalArgumentException("Text length " + charAmount
                            + " exceeds available data " + (length - reader));
                }
                byte[] eventBytes = null;
                if (charAmount > 0) {
                    eventBytes = new byte[charAmount];
                    copyBytes(eventBytes, 0, frame, reader, charAmount);
                    event = FrameUtils.decodeUtf8(eventBytes);
                } else {
                    event = "";
                }
                //指针前移
                reader += charAmount;
            }
        }

        //---数据部分---
        //记录数据部分长度
        int extraLength = length - reader;
        //返回数据帧
        byte[] extra = new byte[extraLength];
        // Everything after the last section is the body, possibly an empty array; decode needs at
        // least the meta byte, since frame[0] is read unconditionally.
        copyBytes(extra, 0, frame, reader, extraLength);

        //---返回结果---
        //返回解码后的消息数据
        return new Message(id, type, flag, event, extra);
    }

    /**
     * 编码数据帧
     *
     * @param id    数据包的ID号
     * @param type  数据包类型
     * @param flag  消息字符串是否以数值表示
     * @param event 消息字符串
     * @param extra 消息的数据部分
     * @return 编码后的内容
     */
    public static byte[] encode(int id, int type, int flag, String event, byte[] extra) throws B4QRLt2_flower.CodecException {
        //===定义变量===
        //保存Event的字节数组
        byte[] eventBytes = null;
        //数据包总长度（含1字节帧头）
        int packetLength = 1;

        //---逻辑处理---
        //===一、计算长度并检查合法性===
        //**帧头部分**
        //if Has ID - 计算id长度
        if (hasId(type)) {
            // varintSize must agree with the number of bytes writeVarint emits, or the exactly
            // sized frame would be too short or too long.
            packetLength += varintSize(id);
        }

        //**分消息部分**
        //if Has Text
        if (hasText(type)) {
            //如果设置了Flag, 代表使用两个字节编码(无符号短整型)
            if (flag != 0) {
                eventBytes = new byte[SIZE_TWO];
                try {
                    //十进制编码
                    eventBytes[0] = (byte) (Integer.parseInt(event) >> 8);
                    // The event is parsed as a decimal integer and split big-endian into two
                    // bytes; a non-numeric or null event ends up as a CodecException through the
                    // NumberFormatException catch.
                    eventBytes[1] = (byte) Integer.parseInt(event);
                } catch (NumberFormatException e) {
                    throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), e);
                }
                packetLength += SIZE_TWO;
            } else {
                //如果没有Flag, 则使用0~255来表示分消息的长度
                packetLength += SIZE_ONE;
                //分消息转换为字节数组
                if (event != null) {
                    // Without the flag, a null event adds only the length byte counted above,
                    // which writeValue writes as 0.
                    eventBytes = FrameUtils.encodeUtf8(event);
                    //消息长度如果超过255
                    if (eventBytes.length > 255) {
                        // The length has to fit in the single byte decode reads, hence the limit
                        // of 255 encoded bytes.
                        throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                    }
                    //记录长度
                    packetLength += eventBytes.length;
                }
            }
        }
        //if extra data, 记录长度
        if (extra != null) {
            packetLength += extra.length;
        }

        //===二、创建数据帧===
        //分配字节数组空间
        byte[] frame = new byte[packetLength];
        //分配写入指针
        int index = 0;

        //===三、写入数据===
        //写入帧头
        index = writeHeader(type, flag, frame, index);
        //如果有ID，写入ID
        if (hasId(type)) {
            // Sections are written in the same order decode reads them: header, ID, text, body.
            index = writeVarint(id, frame, index);
        }
        //如果有分消息，写入分消息
        if (hasText(type)) {
            index = writeValue(flag, eventBytes, frame, index);
        }
        //if extra data, copy
        if (extra != null) {
            // The returned index is not kept because the body is the last section and fills the
            // frame up to packetLength.
            writeRaw(extra, frame, index);
        }

        //===四、返回结果===
        return frame;
    }

    /**
     * 写入帧头部分
     *
     * @param type   数据帧的类型
     * @param flag   是否启用分消息标识
     * @param dst    目标数组
     * @param reader 写入位置
     * @return 返回最新的写入位置
     * @throws B4QRLt2_flower.CodecException 报文类型不存在异常
     */
    public static int writeHeader(int type, int flag, byte[] dst, int reader) throws B4QRLt2_flower.CodecException {
        //报文类型不存在
        if (type != TYPE_REQUEST && type != TYPE_NOTIFY &&
                type != TYPE_RESPONSE && type != TYPE_PUSH) {
            throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + type);
        }
        // Example: type 3 with flag 1 gives (3 << 1) | 1 = 0x07, the meta byte decode splits back
        // apart.
        dst[reader++] = (byte) (((type << 1) | (flag != 0 ? 1 : 0)));
        return reader;
    }

    /**
     * 写入ID部分
     *
     * @param number 原始ID值 uint32
     * @param dst    目标数组
     * @param reader 写入位置
     * @return 返回最新的写入位置
     */
    public static int writeVarint(int number, byte[] dst, int reader) {
        // Emits 7 bits per byte, lowest group first, and sets the high bit while more groups
        // remain. Example: 300 gives 300 % 128 = 44, plus 128 = 0xAC, then 2 = 0x02; the byte +=
        // 128 wraps to the same bit pattern.
        do {
            byte a = (byte) (number % 128);
            number = (int) Math.floor(number / 128);
            if (number != 0) {
                a += 128;
            }
            dst[reader++] = a;
        }
        while (number != 0);
        return reader;
    }

    /**
     * 写入分消息部分
     *
     * @param flag        是否启用分消息标识
     * @param eventBytes  分消息的字节数组
     * @param copyBuffer  复制数组（目的地）
     * @param reader      写入位置
     * @return 返回最新的写入位置
     */
    public static int writeValue(int flag, byte[] eventBytes, byte[] copyBuffer, int reader) throws B4QRLt2_flower.CodecException {
        //---写入分消息---
        //Unsigned Short
        if (flag != 0) {
            //判断值是否为2个字节
            if (eventBytes.length != SIZE_TWO) {
                // With the flag set, the caller must pass exactly the two bytes that encode
                // prepared.
                throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }
            //取出数值
            int value = (eventBytes[0] & 0xFF) << 8 | eventBytes[1] & 0xFF;
            if (value > MAX_U16) {
                throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }
            //写入两字节数值
            copyBuffer[reader++] = (byte) (value >> 8);
            copyBuffer[reader++] = (byte) value;
        }
        //非 Unsigned Short
        else {
            // A null eventBytes is written as a zero length, which decode reads back as an empty
            // string.
            if (eventBytes != null) {
                //写入Event长度
                copyBuffer[reader++] = (byte) (eventBytes.length);
                //写入Event内容
                copyBytes(copyBuffer, reader, eventBytes, 0, eventBytes.length);
                //指针前移
                reader += eventBytes.length;
            } else {
                copyBuffer[reader++] = 0;
            }
        }
        return reader;
    }

    /**
     * 写入数据
     *
     * @param dataBytes  数据内容
     * @param copyBuffer 目标位置
     * @param reader     写入位置
     * @return 返回最新的写入位置
     */
    public static int writeRaw(byte[] dataBytes, byte[] copyBuffer, int reader) {
        //---写入数据---
        copyBytes(copyBuffer, reader, dataBytes, 0, dataBytes.length);
        reader += dataBytes.length;
        //---返回Pointer---
        return reader;
    }

    /**
     * 复制数字到新数组中
     */
    public static void copyInts(int[] dst, int dstPos, int[] src, int pos, int len) {
        for (int i = 0; i < len; ++i) dst[dstPos++] = src[pos++];
    }

    /**
     * 复制字节到新数组中
     */
    public static void copyBytes(byte[] dst, int dstPos, byte[] src, int pos, int len) {
        // Destination comes first in the argument order, unlike System.arraycopy; elements are
        // copied one at a time from low to high index.
        for (int i = 0; i < len; ++i) dst[dstPos++] = src[pos++];
    }

    /**
     * 判断数据帧类型是否拥有ID
     *
     * @param type 数据帧类型
     * @return 是否拥有ID
     */
    public static boolean hasId(int type) {
        boolean result;
        switch (type) {
            case TYPE_REQUEST:
            case TYPE_RESPONSE:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * 判断数据帧类型是否拥有Text
     *
     * @param type 数据帧类型
     * @return 是否拥有Text
     */
    public static boolean hasText(int type) {
        boolean result;
        // Responses are the only type without text, and notify and push are the types without an
        // ID.
        switch (type) {
            case TYPE_REQUEST:
            case TYPE_NOTIFY:
            case TYPE_PUSH:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * ID部分长度占用的字节数
     *
     * @param number 原始ID值 uint32
     * @return 返回ID部分长度占用的字节数
     */
    public static int varintSize(int number) {
        // Counts 7-bit groups the same way writeVarint does: 300 shifts to 2, then 0, giving 2,
        // and 0 still counts as one byte.
        int count = 0;
        do {
            ++count;
        }
        while ((number >>= 7) > 0);
        return count;
    }
}
