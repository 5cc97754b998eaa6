package calreVo;

/**
 * Field data type, with its wire type
 */
public enum FieldType {
    YjiwnHy_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 0),
    a3CUQJC_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 0),
    GPN0k25_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 0),
    x07OnzJ_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 5),
    SzhwwR3_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 1),
    a8h4oxZ_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 2),
    SzWTLof_flower(JalbeZo.JalbeZo_2.RenvaZa(new byte[]{}, ""), 2);

    private final String typeName;
    private final int value;

    FieldType(String typeName, int value) {
        this.typeName = typeName;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Type by its name in the schema; any other name is a message type
     */
    public static FieldType forTypeName(String typeName) {
        for (FieldType type : values()) {
            if (type.typeName.equals(typeName)) {
                return type;
            }
        }
        return SzWTLof_flower;
    }
}
