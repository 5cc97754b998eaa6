/*
 * Callback that receives each event published for a subscription, with its data.
 */
package AlvoVel;

public interface Subscriber {
    void onEvent(Event event, Object data);
}
