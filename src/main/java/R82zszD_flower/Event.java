package R82zszD_flower;

/**
 * Events of the bus (old version)
 */
public enum Event {
    // network changed (Boolean online)
    FV9qKHv_flower,
    // session state (renveBex.Session.State)
    l091A4y_flower,
    // activity resumed
    F2T0Qs3_flower,
    // activity paused
    guBgbAP_flower,
    // server push (belteRo.ServerMessage)
    pM9BZI9_flower,
    // cached items expiry (the server time moved)
    QmBDEjM_flower,
    // socket closed
    jHvubae_flower,
    // socket failed
    d325ONy_flower
}
