package beldaRen;

import dalneRex.Envelope;

/**
 * Echo message (sent before the session is ready)
 */
public class txsXjiT_flower_2 extends Envelope<Object> {
}
