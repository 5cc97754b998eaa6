/*
 * Serializes a JSON string into bytes in the same schema-driven layout the decoder reads. encode
 * parses the text and requires both that the message definition exists and that checkRequired
 * accepts the data. writeMessage then walks the data's keys, writing a makeTag tag and the value
 * through writeValue or writeRepeated into a CodedOutputStream. Nested messages are encoded into a
 * separate stream first, so their byte length can be written ahead of their contents. encode only
 * reads the schema field, which is set through the constructor or setSchema.
 */
package calreVo;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于对数据进行序列化操作类
 */
public class MessageEncoder {
    // 消息的编码模式定义
    private JSONObject schema;

    public MessageEncoder() {
    }

    public MessageEncoder(JSONObject schema) {
        this.schema = schema;
    }

    public JSONObject getSchema() {
        return schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }

    /**
     * 对数据进行序列化
     *
     * @return 返回序列化之后的数据字节流
     * @throws B4QRLt2_flower.CodecException 参数或数据校验不通过时抛出
     * @throws JSONException JSON解析异常
     */
    public byte[] encode(String messageName,String msg) throws B4QRLt2_flower.CodecException,JSONException {
        // Rejected when fenmeRo.StringUtils.isBlank reports either argument blank; the message
        // text and name go into the exception text.
        if (fenmeRo.StringUtils.isBlank(messageName)
                || fenmeRo.StringUtils.isBlank(msg)) {
            throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + msg
                    + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + messageName);
        }
        // An undefined message is refused here, before the JSON text is parsed.
        if (schema.isNull(messageName)) {
            throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + msg
                    + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + messageName);
        }
        JSONObject propsJSON = schema.getJSONObject(messageName);

        // Malformed JSON text makes this constructor throw JSONException.
        JSONObject dataJSON = new JSONObject(msg);
        // Validation covers the whole tree before any byte is written, so a missing required field
        // yields an exception and no partial output.
        if (!checkRequired(dataJSON, propsJSON)) {
            throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + msg
                    + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + messageName);
        }

        //序列化对象
        CodedOutputStream output = new CodedOutputStream();
        if (propsJSON != null) {
            this.writeMessage(output, propsJSON, dataJSON);
            return output.toBytes();
        }
        return null;
    }
    /**
     * 判断必选项以及重复字段是否为空
     *
     * @param messageData 消息的具体属性数据
     * @param schema      消息的结构定义
     * @return 返回是合理的
     * @throws B4QRLt2_flower.CodecException 数据或结构定义为 null 时抛出
     * @throws JSONException exception
     */
    private boolean checkRequired(JSONObject messageData, JSONObject schema)
            throws B4QRLt2_flower.CodecException, JSONException {
        // Recursive calls can reach here with a nested object, and a null on either side throws
        // rather than returning false.
        if (messageData == null || schema == null) {
            throw new B4QRLt2_flower.CodecException(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
                    + messageData + JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "")
                    + schema);
        }
        // Iterates the schema's keys, so every defined field is checked, including those absent
        // from the data.
        Iterator<String> keys = schema.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject attr = schema.getJSONObject(key);
            // Entries lacking this key are skipped without any check.
            if (attr.isNull(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                continue;
            }

            String fieldRule = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            String fieldType = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            // Nested definitions are taken from the field's own attribute object. When there is
            // none, an empty object is used, so the later isNull lookups report no nested type.
            JSONObject subSchema;
            if (attr.isNull(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                subSchema = new JSONObject();
            } else {
                subSchema = attr.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }
            // 该属性存在时必须是JSON对象
            if (!attr.isNull(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                attr.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            }


            FieldRule fieldRuleEnum = FieldRule.valueOf(fieldRule);
            switch (fieldRuleEnum) {
                // A missing required field fails the whole check. A present one falls through into
                // the optional branch, so its nested contents are checked too.
                case d092RzP_flower://必选上
                    if (messageData.isNull(key)) {
                        return false;
                    }
                case pMBtNtC_flower:
                    // An absent optional field needs no further check.
                    if (messageData.isNull(key)) {
                        continue;
                    }
                    if (!messageData.isNull(key)) {
                        if (!subSchema.isNull(fieldType)) {
                            // Only fields whose type has a nested definition recurse;
                            // getJSONObject throws JSONException if the value is not an object.
                            if (!checkRequired(messageData.getJSONObject(key),
                                    subSchema.getJSONObject(fieldType))) {
                                return false;
                            }
                        }
                    }
                    break;
                case mabSBGx_flower:
                    // Arrays are checked only when present and when their element type has a
                    // nested definition, so arrays of other types pass unchecked.
                    if (messageData.isNull(key) || subSchema.isNull(fieldType)) {
                        continue;
                    }

                    JSONArray array = messageData.getJSONArray(key);
                    // Each element must be an object, and one failing element fails the whole
                    // message; an empty array passes.
                    for (int i = 0; i < array.length(); i++) {
                        if (!checkRequired(array.getJSONObject(i),
                                subSchema.getJSONObject(fieldType))) {
                            return false;
                        }
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * 根据字段定义,将JSON对象中的数据序列化
     *
     * @param outputByteBuffer 输出对象
     * @param propsJSON        消息的数据结构的定义
     * @param messageData      需要被序列化的消息数据体
     */
    private void writeMessage(CodedOutputStream outputByteBuffer, JSONObject propsJSON,
                              JSONObject messageData) throws JSONException {
        // Walks the data's keys rather than the schema's, so only supplied fields are written, in
        // the data object's iteration order. The decoder finds each field by its tag, not by its
        // position.
        Iterator<String> keys = messageData.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // Explicit JSON nulls are skipped like absent keys.
            if (messageData.isNull(key)) {
                continue;
            }
            Object value = messageData.get(key);
            // A data key with no definition throws JSONException here, so an unknown input field
            // aborts encoding.
            JSONObject attr = propsJSON.getJSONObject(key);
            String fieldRule = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            String fieldType = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            // The field number from the definition becomes the upper bits of the tag.
            int fieldIdentify = attr.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
            FieldRule fieldRuleEnum = FieldRule.valueOf(fieldRule);

            switch (fieldRuleEnum) {
                case mabSBGx_flower:
                    // Empty arrays emit nothing, not even a tag. The cast throws
                    // ClassCastException if a repeated field holds something other than an array.
                    if ((value != null) && (((JSONArray) value).length() > 0)) {
                        writeRepeated((JSONArray) value, attr, outputByteBuffer, propsJSON);
                    }
                    break;
                case d092RzP_flower:
                case pMBtNtC_flower:
                    int tag = makeTag(fieldType, fieldIdentify);// 获取 tag 类型
                    // The decoder reads this tag back through readTag, which uses readVarint.
                    outputByteBuffer.writeInt32NoTag(tag); // 写入字段标签
                    writeValue(value, fieldType, outputByteBuffer, propsJSON);
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * 写入重复字段的具体数组数据
     *
     * @param arrayData        数组类型的数据
     * @param attr             找到该字段在消息的结构属性定义对象
     * @param outputByteBuffer 输出对象
     * @param propsJSON        消息的数据结构的定义
     * @throws JSONException JSON解析异常
     */
    private void writeRepeated(JSONArray arrayData, JSONObject attr,
                               CodedOutputStream outputByteBuffer, JSONObject propsJSON) throws JSONException {

        String fieldType = attr.getString(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
        int fieldIdentify = attr.getInt(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));// 获取到该字段属性中的标识id
        // Resolved without the prefix that writeValue adds, the same way the decoder's
        // parseRepeated resolves it, so both sides agree on the layout.
        FieldType fieldDataTypeEnum = FieldType.forTypeName(fieldType);
        // 字符串类型及 SzWTLof_flower 类型每个元素单独写入标签，其余类型只写入一次标签和数组长度
        if (fieldDataTypeEnum == FieldType.a8h4oxZ_flower
                || fieldDataTypeEnum == FieldType.SzWTLof_flower) {
            // For these types the tag is repeated for each element, so an array of three strings
            // produces three tag and value pairs.
            for (int i = 0; i < arrayData.length(); i++) {
                int tag = this.makeTag(fieldType, fieldIdentify);
                outputByteBuffer.writeInt32NoTag(tag); // 输出数据的标签属性
                this.writeValue(arrayData.get(i), fieldType, outputByteBuffer, propsJSON); //输出具体的数据
            }
        } else {
            // Example: a three-element array of another type is written as one tag, the count 3,
            // and then three values, which parseRepeated reads back with its count loop.
            int tag = this.makeTag(fieldType, fieldIdentify);
            outputByteBuffer.writeInt32NoTag(tag); // 输出数据的标签属性
            // 写入数组长度
            outputByteBuffer.writeInt32NoTag(arrayData.length());
            for (int i = 0; i < arrayData.length(); i++) {
                this.writeValue(arrayData.get(i), fieldType, outputByteBuffer, propsJSON);
            }
        }
    }

    /**
     * @param value            需要写入的数据值
     * @param fieldType        字段的数据类型为字符串类型
     * @param outputByteBuffer 输出字节流对象
     * @param propsJSON        消息的结构对象
     * @throws JSONException JSON解析异常
     */
    private void writeValue(Object value, String fieldType, CodedOutputStream outputByteBuffer, JSONObject propsJSON)
            throws JSONException {
        // Prefixed before lookup exactly as in the decoder's readValue, so each case here pairs
        // with the same case there.
        FieldType fieldDataTypeEnum = FieldType.forTypeName(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + fieldType);
        JSONObject subProps;
        switch (fieldDataTypeEnum) {
            case YjiwnHy_flower:// 字段值数据
                // Values go through toString and valueOf, so a JSON number 7 or a string "7" both
                // encode, while "7.5" throws NumberFormatException.
                outputByteBuffer.writeInt32NoTag(Integer.valueOf(value.toString()));// 写入字段值的具体内容
                break;
            case a3CUQJC_flower:
            case GPN0k25_flower:
                // Written with writeSInt32NoTag, which the decoder undoes in its zigzag branch.
                outputByteBuffer.writeSInt32NoTag(Integer.valueOf(value.toString()));// 写入字段值的具体内容
                break;
            case x07OnzJ_flower:// 浮点型float
                // 写入float实际数据
                outputByteBuffer.writeFloatNoTag(Float.valueOf(value.toString()));
                break;
            case SzhwwR3_flower:// 双精度double
                // The decoder reads this back as eight bytes in little-endian order.
                outputByteBuffer.writeDoubleNoTag(Double.valueOf(value.toString()));
                break;
            case a8h4oxZ_flower:// 字符串
                // The length prefix counts UTF-8 bytes, so "é" is written as length 2 followed by
                // its two bytes.
                byte[] strArr = value.toString().getBytes(StandardCharsets.UTF_8);
                outputByteBuffer.writeInt32NoTag(strArr.length); // 字符串的字节长度
                outputByteBuffer.writeRawBytes(strArr);
                break;
            default: // 自定义数据
                // 用于处理自定义的数据类型
                if (propsJSON.isNull(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""))) {
                    subProps = new JSONObject();
                } else {
                    subProps = propsJSON.getJSONObject(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""));
                }
                // 递归写入每个字段的具体数据
                if (!subProps.isNull(fieldType)) {
                    // The child is encoded into its own stream so its byte length is known before
                    // the length prefix is written. The decoder uses that length as the stop
                    // position for its nested parseFields call.
                    CodedOutputStream childByteBuffer = new CodedOutputStream();
                    // The cast throws ClassCastException if the data holds a non-object for this
                    // field.
                    this.writeMessage(childByteBuffer, subProps.getJSONObject(fieldType), (JSONObject) value);
                    byte[] dataByte = childByteBuffer.toBytes();
                    outputByteBuffer.writeInt32NoTag(dataByte.length); // 写入字节数据的字节长度
                    outputByteBuffer.writeRawBytes(dataByte); // 写入实际的字节数据
                }
                // Without a nested definition for the type, no bytes follow the tag that the
                // caller already wrote.
                break;
        }
    }

    /**
     * 设置字段的标识
     *
     * @param fieldType 字段的数据类型
     * @param id        字段的Id标识
     * @return 返回标识
     */
    private int makeTag(String fieldType, int id) {
        // Example: field id 5 with a type value of 2 gives (5 << 3) | 2 = 42, and the decoder's
        // readTag splits 42 back into 2 and 5.
        return (id <<3) | FieldType.forTypeName(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, "") + fieldType)
                .getValue();
    }
}
