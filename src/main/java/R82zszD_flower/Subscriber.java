/*
 * Callback that EventBus invokes on the publishing thread with event and payload.
 */
package R82zszD_flower;

public interface Subscriber {
    void onEvent(Event event, Object data);
}
