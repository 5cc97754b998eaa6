/*
 * Envelope whose data payload is any Object, with an added extra string.
 */
package dalneRex;

public class PayloadEnvelope extends Envelope<Object> {
    public String extra;
}
