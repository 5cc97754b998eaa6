package AlvoVel;

/**
 * Events of the bus
 */
public enum RenvaZa_2 {
    // server message (dalneRex.PayloadEnvelope)
    BiI8mDn_flower,
    // session state (rfMSo5N_flower.JalbeZo_2.JalbeZo_3)
    c2vKHa3_flower,
    // cached items expiry / sync tick
    ASrzPjp_flower,
    // activity resumed
    NvKsYMx_flower,
    // activity paused
    oZVEpLP_flower,
    // network changed (Boolean online)
    JLaTqWN_flower
}
