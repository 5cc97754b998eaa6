package beldaRen;

import dalneRex.Envelope;

/**
 * Login message (sent before the session is ready)
 */
public class brivaRex_2 extends Envelope<Object> {
}
