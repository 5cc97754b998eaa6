package calreVo;

/**
 * Field rule: required, optional, repeated
 */
public enum eacFqmu_flower_2 {
    d092RzP_flower,
    pMBtNtC_flower,
    mabSBGx_flower
}
