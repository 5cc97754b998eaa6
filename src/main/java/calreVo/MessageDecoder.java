/*
 * Turns a little-endian byte array back into a JSON string, guided by a JSON schema that maps
 * field numbers to names, rules and types. decode resets a cursor and hands the whole array to
 * parseFields. parseFields loops: it reads a varint tag, resolves the field, then passes single
 * values to readValue and arrays to parseRepeated. A nested message recurses into parseFields,
 * with a stop position at the end of its length-prefixed bytes. The cursor lives in the buffer and
 * offset fields that every read method shares, so one instance decodes one message at a time.
 */
package calreVo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于对序列化后的二进制数据进行反序列化
 */
public class MessageDecoder {
    // 消息的编码模式定义
    private JSONObject schema;
    /**
     * Wrapped over the caller's array and replaced on every decode. Its position and offset are
     * kept equal: readByte and the string branch use relative reads, while the float and double
     * reads use offset as an absolute index.
     */
    private ByteBuffer buffer; // 二进制数据缓冲区
    /**
     * Shared read cursor. parseFields compares it with an end position, so every read must advance
     * it by exactly the bytes it consumed.
     */
    private int offset; // 当前读取位置

    public MessageDecoder() {
    }

    public MessageDecoder(JSONObject schema) {
        this.schema = schema;
    }

    public JSONObject getSchema() {
        return schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }
    /**
     * 对数据进行反序列化
     *
     * @param messageName 消息体的名称
     * @param data        需要反序列化的二进制数据
     * @return 返回反序列化之后的JSON字符串，未设置编码模式时返回 null
     * @throws B4QRLt2_flower.CodecException 参数校验不通过时抛出
     * @throws JSONException JSON解析异常
     */
    public String decode(String messageName, byte[] data) throws B4QRLt2_flower.CodecException,JSONException {

        // Rejected when fenmeRo.StringUtils.isBlank reports the name blank or the array is null.
        // An empty array passes and, if the message is defined, yields an empty JSON object.
        if (fenmeRo.StringUtils.isBlank(messageName) || data == null) {
            throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
                    + messageName);
        }

        // Little-endian order governs the float and double reads. offset is reset so an instance
        // can be reused for the next call, though concurrent calls on one instance would share
        // this cursor.
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        offset = 0;
        if(this.schema != null){
            // getJSONObject throws JSONException if the schema has no entry for messageName.
            JSONObject propsJSON = schema.getJSONObject(messageName);
            // The end position is the whole array length, so every remaining byte is read as
            // further fields.
            JSONObject result = parseFields(new JSONObject(), propsJSON, data.length);
            return result.toString();
        }
        return null;
    }

    /**
     * 解析当前字段对应字段名称的字段值
     *
     * @param obj       存放数据的JSON
     * @param propsJSON 消息的属性定义
     * @param len       读取的结束位置
     * @return 返回解析之后的JSON对象
     * @throws JSONException 异常
     */
    private JSONObject parseFields(JSONObject obj, JSONObject propsJSON, int len) throws JSONException {
        // Nested calls pass offset plus the sub-message length, so they return exactly at the end
        // of the embedded bytes and the outer loop resumes from there.
        while (offset < len) {// 判断当前位置是否到达结束位置
            JSONObject tag = readTag();
            // The definition holds a sub-object under this key, mapping field-number strings to
            // field names; fieldNum is looked up in it as a string.
            JSONObject pkg = propsJSON.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            int fieldNum = tag.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            tag.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));

            // A field number with no entry makes getString throw JSONException, so an unknown
            // field stops decoding instead of being skipped.
            String fieldName = pkg.getString(fieldNum + "");
            JSONObject attr = propsJSON.getJSONObject(fieldName);
            String fieldRule = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            String fieldType = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            // 根据字段规则做处理
            FieldRule fieldRuleEnum = FieldRule.valueOf(fieldRule);
            // FieldRule.valueOf throws IllegalArgumentException for a rule string that is not a
            // constant name.
            switch (fieldRuleEnum) {
                case mabSBGx_flower:// 该字段是重复字段
                    // The array is created on the first occurrence and reused afterwards, so
                    // repeated tags for the same field accumulate into one array.
                    if (obj.isNull(fieldName)) {
                        obj.put(fieldName, new JSONArray());
                    }
                    JSONArray arr = obj.getJSONArray(fieldName);
                    parseRepeated(arr, fieldType, propsJSON);
                    break;
                case d092RzP_flower:
                case pMBtNtC_flower:
                    Object value = readValue(fieldType, propsJSON);
                    // Single values overwrite, so if the same field number appears twice the later
                    // value wins.
                    obj.put(fieldName, value);
                    break;
                default:
                    break;

            }

        }

        return obj;
    }


    /**
     * 查看下一个标签（不移动偏移量），判断其字段号在定义中是否不存在
     */
    private boolean isPeekedFieldNull() throws JSONException {
        JSONObject propsJSON = schema.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        JSONObject peekTag = this.peekTag();
        return propsJSON.isNull(peekTag.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")) + "");
    }

    /**
     * 读取Tag标签
     *
     * @return 返回 tag 标识
     * @throws JSONException JSON异常
     */
    private JSONObject readTag() throws JSONException {
        // Example: varint 42 gives 42 & 0x07 = 2 in the low-bits entry and 42 >> 3 = 5 in the
        // shifted entry, the inverse of the encoder's makeTag.
        int tag = readVarint();
        JSONObject tagJSON = new JSONObject();
        // 低三位
        tagJSON.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), tag & 0x07);
        // 右移三位后的值
        tagJSON.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), tag >> 3);
        return tagJSON;
    }

    // 读取4个字节解析为标签，并移动偏移量
    private JSONObject readFullTag() throws JSONException {
        byte[] bytes = readRawInt(false);
        int tag = Varint.bytesToInt(bytes);
        JSONObject tagJSON = new JSONObject();
        // 低三位
        tagJSON.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), tag & 0x07);
        // 右移三位后的值
        tagJSON.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), tag >> 3);
        return tagJSON;
    }
    // 查看标签，但不移动偏移量
    private JSONObject peekTag() throws JSONException {
        byte[] bytes = peekRawInt();
        int tag = Varint.bytesToInt(bytes);
        JSONObject tagJSON = new JSONObject();
        tagJSON.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), tag & 0x07);
        tagJSON.put(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), tag >> 3);
        return tagJSON;
    }

    /*
     *
     * 用于封装所有的获取到的数据
     */
    private Object readValue(String fieldType, JSONObject propsJSON) throws JSONException {
        Object value = null;
        // The type name gets a prefix from JalbeZo.JalbeZo_2.RenvaZa before lookup, as in the
        // encoder's writeValue, so both sides resolve the same constant.
        FieldType fieldDataTypeEnum = FieldType.forTypeName(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + fieldType);
        // 判断数据类型
        switch (fieldDataTypeEnum) {
            case YjiwnHy_flower:// 读取 varint 整数
                return readVarint();
            case a3CUQJC_flower:
            case GPN0k25_flower:// 读取 zigzag varint 整数
                int raw = readVarint();
                // Zigzag decode: raw 3 gives (3 >>> 1) ^ -(1) = 1 ^ -1 = -2, and raw 4 gives 2 ^ 0
                // = 2.
                return (raw >>> 1) ^ -(raw & 1);
            case x07OnzJ_flower:// 数据类型为float
                // The absolute read does not move the buffer position, so the position is set by
                // hand after offset advances.
                value = buffer.getFloat(offset);
                offset += 4;
                ((Buffer) buffer).position(offset);
                return value;
            case SzhwwR3_flower:// 数据类型为double
                value = buffer.getDouble(offset);
                offset += 8;
                ((Buffer) buffer).position(offset);
                return value;
            case a8h4oxZ_flower:// 数据类型为string
                // The length prefix is a byte count, not a character count. buffer.get advances
                // the position itself, so offset is increased separately to keep the two equal.
                int len = readVarint();
                byte[] dst = new byte[len];
                buffer.get(dst, 0, len);
                offset += len;
                return new String(dst, StandardCharsets.UTF_8);
            default:// 数据类型为自定义类型
                JSONObject subProps;
                // Nested type definitions sit under a fixed key of the current definition. When
                // that key is absent, an empty object is used, so the lookup below just finds
                // nothing.
                if (propsJSON.isNull(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                    subProps = new JSONObject();
                } else {
                    subProps = propsJSON.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                }
                if (!subProps.isNull(fieldType)) {
                    JSONObject subPropsJsonData = subProps.getJSONObject(fieldType);
                    // The length varint bounds the nested parse, and the child result is a fresh
                    // object rather than being merged into the parent.
                    int length = readVarint();
                    JSONObject obj = new JSONObject();
                    this.parseFields(obj, subPropsJsonData, offset + length);
                    return obj;
                }
                // With no definition for the type, no bytes are read and null is returned.
                break;
        }
        return value;
    }

    /**
     * 数组的处理
     */
    private void parseRepeated(JSONArray arr, String fieldType, JSONObject propsJSON)
            throws JSONException {
        // Looked up without the prefix that readValue adds; the encoder's writeRepeated resolves
        // it the same way, so both pick the same per-element or count-prefixed layout.
        FieldType fieldDataTypeEnum = FieldType.forTypeName(fieldType);

        // For these two types each element carries its own tag, so one call reads one element and
        // parseFields gathers the rest on later tags.
        if (fieldDataTypeEnum == FieldType.a8h4oxZ_flower
                || fieldDataTypeEnum == FieldType.SzWTLof_flower) {
            Object e = readValue(fieldType, propsJSON);
            arr.put(e);
        } else {
            // Otherwise one tag is followed by an element count and then that many values back to
            // back; a count of zero reads nothing more.
            int len = readVarint();

            for (int i = 0; i < len; i++) {
                Object e = readValue(fieldType, propsJSON);
                arr.put(e);
            }
        }
    }


    // 读取 varint（每字节低7位为数值，最高位表示后续还有字节）
    private int readVarint() {
        // Example: bytes 0xAC 0x02 give (0x2C = 44) | (0x02 << 7 = 256) = 300. The high bit of
        // 0xAC continues the value and that of 0x02 ends it.
        long result = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            result |= (long) (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && shift < 64);
        return (int) result;
    }

    // 每次从缓冲区读取一个字节,偏移量offset递增
    private byte readByte() {
        // A relative get throws BufferUnderflowException when the data ends in the middle of a
        // value.
        byte b = buffer.get();
        offset++;
        return b;
    }

    /**
     * 读取4个字节的 int 数据，peek 为 true 时不增加偏移量
     */
    private byte[] readRawInt(boolean peek) {
        ByteBuffer tempBuffer = ByteBuffer.allocate(4);
        int offset_local = offset;
        tempBuffer.putInt(buffer.getInt(offset_local));
        offset_local += 4;
        if (!peek) {
            offset = offset_local;
            ((Buffer) buffer).position(offset_local);
        }
        ((Buffer) tempBuffer).flip();
        return tempBuffer.array();
    }
    private byte[] peekRawInt() {
        return readRawInt(true);
    }
}
