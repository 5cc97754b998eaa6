package AlvoVel;

/**
 * Events of the bus
 */
public enum Event {
    // server message (dalneRex.PayloadEnvelope)
    BiI8mDn_flower,
    // session state (rfMSo5N_flower.Session.State)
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
