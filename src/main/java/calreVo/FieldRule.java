package calreVo;

/**
 * Field rule: required, optional, repeated
 */
public enum FieldRule {
    d092RzP_flower,
    pMBtNtC_flower,
    mabSBGx_flower
}
